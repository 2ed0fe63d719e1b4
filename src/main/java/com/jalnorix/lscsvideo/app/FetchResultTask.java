/*
 * Runs favoriteManager.refresh for TabContentView in the background, then ends the pull-to-refresh
 * state and reports by toast: a connection error, the number of added items, or that nothing was
 * added.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

class FetchResultTask extends AsyncTask<Void, Void, Boolean> {
	final TabContentView owner;

	FetchResultTask(TabContentView view) {
		this.owner = view;
	}

	@Override
	protected Boolean doInBackground(Void... args) {
		return owner.favoriteManager.refresh();
	}
	
	@Override
	protected void onPostExecute(Boolean ok) {
		// Ending the refresh state before checking the result stops the spinner on failure too.
		owner.favoriteList.onRefreshComplete();
		if (!ok) {
			UiUtils.showToast(owner.context, owner.context.getResources().getString(R.string.connERR));
		} else if (owner.favoriteManager.addedCount > 0) {
			owner.favoriteAdapter.notifyDataSetChanged(); 
			UiUtils.showToast(owner.context, owner.context.getResources().getString(R.string.refreshPlusNum, owner.favoriteManager.addedCount));
		} else {
			UiUtils.showToast(owner.context, owner.context.getResources().getString(R.string.refreshNoPlus));
		}
	}
}
