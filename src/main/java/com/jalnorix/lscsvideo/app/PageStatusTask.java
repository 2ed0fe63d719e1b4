/*
 * Runs a pull-to-refresh for PageZiliaoActivity's list, with these status codes: 0 when the loader
 * cannot refresh, 1 on success and -1 on failure.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

class PageStatusTask extends AsyncTask<Void, Void, Integer> {

    final PageZiliaoActivity activity;

    PageStatusTask(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        return activity.loader.canRefresh() ? (activity.loader.refresh() ? 1 : -1) : 0;
    }

    @Override
    protected void onPostExecute(Integer status) {
        // The refresh indicator closes for every status before the status step runs: a toast, the
        // skipped mark or a redraw.
        activity.listView.onRefreshComplete();
        switch (status) {
        case -1:
            UiUtils.showToast(activity.activity, activity.activity.getString(R.string.refresh_fail));
            break;
        case 0:
            activity.listView.onRefreshSkipped();
            break;
        case 1:
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }

}
