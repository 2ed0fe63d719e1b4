package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

class HotVideosTask extends AsyncTask<Void, Void, Boolean> {
	final CategoryPageView owner;
	HotVideosTask(CategoryPageView owner) {
		this.owner = owner;
	}
	
	@Override
	protected Boolean doInBackground(Void... args) {
		// refreshIfStale may call loader.refresh(), so it runs off the UI thread. The adapter is
		// updated only when that call returns true.
		return owner.refreshIfStale();
	}

	@Override
	protected void onPostExecute(Boolean refreshed) {
		if (refreshed) {
			owner.listAdapter.notifyDataSetChanged();
		}
	}
}
