/*
 * Fetches the next page of search results in the background, then always ends the list's load-more
 * state and either refreshes the adapter or, when loadNextPage returns false, shows a load error
 * toast.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

class LoadMoreTask extends AsyncTask<Void, Void, Boolean> {
	final CategoryPageView owner;
	LoadMoreTask(CategoryPageView owner) {
		this.owner = owner;
	}
	
	@Override
	protected Boolean doInBackground(Void... args) {
		return owner.searchLoader.loadNextPage();
	}

	@Override
	protected void onPostExecute(Boolean canLoad) {
		owner.searchListView.onLoadMoreComplete();
		if (!canLoad) {
			UiUtils.showToast(owner.context, owner.context.getString(R.string.loadMoreERR));
		} else {
			owner.searchAdapter.notifyDataSetChanged();
		}
	}
}
