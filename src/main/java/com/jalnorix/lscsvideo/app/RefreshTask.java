/*
 * Loads the home article list off the UI thread, hiding both lists behind the loading view
 * meanwhile. Afterwards it shows the home list and, for a non-full refresh, chains the hot-video
 * check.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.View;

class RefreshTask extends AsyncTask<Void, Void, Void> {
	final CategoryPageView owner;
	RefreshTask(CategoryPageView owner) {
		this.owner = owner;
	}
	
	@Override
	protected Void doInBackground(Void... args) {
		if (owner.isFullRefresh) {
			owner.loader.refresh();
		} else {
			owner.loader.load();
		}
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		if (owner.searchListView != null) {
			owner.searchListView.setVisibility(View.GONE);
		}
		owner.listView.setVisibility(View.GONE);
		owner.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.listAdapter.notifyDataSetChanged();
		owner.listView.setVisibility(View.VISIBLE);
		owner.loadingLayout.setVisibility(View.GONE);
		
		// A full refresh already fetched fresh data, so only the plain load path asks whether the
		// list is stale.
		if (!owner.isFullRefresh) {
			/**异步获取首页热门视频*/
			owner.loadTopVideos();
		}
	}
}
