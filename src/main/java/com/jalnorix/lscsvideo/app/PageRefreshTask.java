/*
 * Fills the activity's list for the first time. The list is hidden behind the header while
 * loading. Channels with isChannelR load with loadMore, others with load. The list is then redrawn
 * and shown again.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.View;

class PageRefreshTask extends AsyncTask<Void, Void, Void> {

    final PageZiliaoActivity activity;

    PageRefreshTask(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        // The load's return value is not used; the list is shown and redrawn either way.
        if (activity.isChannelR) 
        		activity.loader.loadMore();
        else 
        		activity.loader.load();
        return null;
    }

    @Override
    protected void onPostExecute(Void nothing) {
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.VISIBLE);
        activity.headerLayout.setVisibility(View.GONE);
        // The stale check runs only for channels without isChannelR, after the list is shown.
        if(!activity.isChannelR)
        	activity.startStaleCheck();
    }

    @Override
    protected void onPreExecute() {
        activity.listView.setVisibility(View.GONE);
        activity.headerLayout.setVisibility(View.VISIBLE);
    }

}
