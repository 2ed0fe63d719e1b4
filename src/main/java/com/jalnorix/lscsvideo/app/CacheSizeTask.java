/*
 * Measures the app's files directory and image cache directory on a background thread.
 * onPostExecute then writes the formatted total into the right menu's cache size label on the UI
 * thread.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.MainApp;
import com.liux.app.util.FileUtils;

import java.io.File;

class CacheSizeTask extends AsyncTask<Void, Void, String> {
	
	final RightMenu menu;
	
	CacheSizeTask(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	protected String doInBackground(Void... params) {
		// The files directory is counted as internal cache here and is also deleted by
		// ClearCacheTask.
		File internalCacheDir = MainApp.getContext().getFilesDir();
		File imageCacheDir = new File(FileUtils.cachePath);
		long dataSize = 0;
		dataSize += FileUtils.getSize(internalCacheDir);
		dataSize += FileUtils.getSize(imageCacheDir);

		// A total of zero bytes is shown as 0KB directly instead of passing through formatSize.
		return dataSize > 0 ? FileUtils.formatSize(dataSize) : "0KB";
	}

	@Override
	protected void onPostExecute(String result) {
		menu.cacheSizeText.setText(result);
	}
	
}
