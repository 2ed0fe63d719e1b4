/*
 * Runs a pull-to-refresh for the category page's list. The background step returns 0 when the
 * loader cannot refresh, 1 after a successful refresh and -1 after a failed one.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

class ListStatusTask extends AsyncTask<Void, Void, Integer> {

    final CategoryPageView owner;

    ListStatusTask(CategoryPageView owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        if (!owner.loader.canRefresh()) return 0;
        return owner.loader.refresh() ? 1 : -1;
    }

    @Override
    protected void onPostExecute(Integer status) {
        // The refresh indicator closes first for every status; then -1 shows a toast, 0 marks the
        // refresh as skipped and 1 redraws the list.
        owner.listView.onRefreshComplete();
        switch (status) {
            case -1:
                UiUtils.showToast(owner.context, owner.context.getString(R.string.refresh_fail));
                break;
            case 0:
                owner.listView.onRefreshSkipped();
                break;
            case 1:
                owner.listAdapter.notifyDataSetChanged();
                break;
        }
    }

}
