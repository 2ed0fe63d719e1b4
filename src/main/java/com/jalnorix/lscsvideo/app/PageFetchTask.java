package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

class PageFetchTask extends AsyncTask<Void, Void, Boolean> {

    final PageZiliaoActivity activity;

    PageFetchTask(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        // Only runs refreshIfStale in the background. A true result just redraws the list.
        return activity.refreshIfStale();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result)
            	activity.adapter.notifyDataSetChanged();
    }

}
