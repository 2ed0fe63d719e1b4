/*
 * Ends a favorites list's load-more on the main thread after an empty background step;
 * owner.favoriteList must exist when onPostExecute runs.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

/**
 * Does no background work. It only moves ending load-more and hiding the footer to onPostExecute.
 */
class LoadMoreCompleteTask extends AsyncTask<Void, Void, Integer> {
	final TabContentView owner;

	LoadMoreCompleteTask(TabContentView view) {
		this.owner = view;
	}
	
	@Override
	protected Integer doInBackground(Void... args) {
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		owner.favoriteList.onLoadMoreComplete();
		owner.favoriteList.hideFooter();
	}
}
