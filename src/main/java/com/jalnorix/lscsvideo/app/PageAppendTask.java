/*
 * Loads the next page of the PageZiliaoActivity list in the background and reports the outcome
 * when done.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

class PageAppendTask extends AsyncTask<Void, Void, Boolean> {

    final PageZiliaoActivity activity;

    PageAppendTask(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        return activity.loader.loadMore();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The load-more footer closes before any outcome. A failure shows load_fail. If
        // loader.newItemCount is 5, the list is redrawn and load_more_number is formatted with 5.
        // A count of 0 shows only load_more_not.
        activity.listView.onLoadMoreComplete();
        if (!success)
            UiUtils.showToast(activity.activity, activity.activity.getString(R.string.load_fail));
        else if (activity.loader.newItemCount > 0) {
            activity.adapter.notifyDataSetChanged();
            UiUtils.showToast(activity.activity,
                    activity.activity.getString(R.string.load_more_number, activity.loader.newItemCount));
        } else
            UiUtils.showToast(activity.activity, activity.activity.getString(R.string.load_more_not));
    }

}
