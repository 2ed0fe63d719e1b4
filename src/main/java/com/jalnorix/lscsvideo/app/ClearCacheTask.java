/*
 * Empties the app's caches on a background thread while the right menu shows a spinner in place of
 * the size text. onPreExecute and onPostExecute run on the UI thread and swap those two views.
 * doInBackground calls the FileUtils clearing helpers and then deletes the files directory and the
 * image cache directory.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.View;

import com.liux.app.util.FileUtils;

import java.io.File;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
	final ClearCacheClickListener listener;
	
	ClearCacheTask(ClearCacheClickListener listener) {
		super();
		this.listener = listener;
	}

	
	@Override
	protected void onPreExecute() {
		listener.menu.cacheSizeText.setVisibility(View.GONE);
		listener.menu.cacheProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		File internalCacheDir = listener.menu.activity.getFilesDir();
		File imageCacheDir = new File(FileUtils.cachePath);
		FileUtils.clearImageCache();
		FileUtils.clearDataCache();
		FileUtils.deleteFiles(new File[] { internalCacheDir, imageCacheDir }, "");

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Set to 0KB without measuring again, the same text CacheSizeTask shows for an empty
		// total.
		listener.menu.cacheSizeText.setText("0KB");
		listener.menu.cacheSizeText.setVisibility(View.VISIBLE);
		listener.menu.cacheProgress.setVisibility(View.GONE);
	}

}
