/*
 * Calls favoriteManager.loadLocal in the background, then shows the favorite list, hides
 * favoriteContainer and refreshes the adapter.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.View;

class ReloadTask extends AsyncTask<Void, Void, Void> {
	final TabContentView owner;
	
	ReloadTask(TabContentView view) {
		this.owner = view;
	}
	
	@Override
	protected Void doInBackground(Void... args) {
		owner.favoriteManager.loadLocal();
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		owner.favoriteList.setVisibility(View.VISIBLE);
		owner.favoriteContainer.setVisibility(View.GONE);
		owner.favoriteAdapter.notifyDataSetChanged();
	}
	
}
