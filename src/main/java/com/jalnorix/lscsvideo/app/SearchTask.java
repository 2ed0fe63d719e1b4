/*
 * Runs one keyword search in the background while the loading view covers both lists. It then
 * hides the loading view and search panel and reports by toast: failure, no results, or success,
 * showing the result list only in the last case.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.View;

import com.liux.app.util.UiUtils;

class SearchTask extends AsyncTask<Void, Void, Boolean> {
	final CategoryPageView owner;
	private final String keyword;

	SearchTask(CategoryPageView owner, String key) {
		this.owner = owner;
		this.keyword = key;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return owner.searchLoader.search(keyword);
	}
	
	@Override
	protected void onPreExecute() {
		owner.searchListView.setVisibility(View.GONE);
		owner.listView.setVisibility(View.GONE);
		owner.loadingLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(Boolean success) {
		owner.loadingLayout.setVisibility(View.GONE);
		owner.searchPanel.setVisibility(View.GONE);
		owner.searchAdapter.notifyDataSetChanged();
		if (!success) {
			UiUtils.showToast(owner.context, "搜索失败");
		} else if (owner.searchAdapter.getCount() == 0) {
			UiUtils.showToast(owner.context, "没有搜索到相关文章");
		} else {
			owner.searchListView.setVisibility(View.VISIBLE);
			UiUtils.showToast(owner.context, "搜索完成");
		}
	}
}
