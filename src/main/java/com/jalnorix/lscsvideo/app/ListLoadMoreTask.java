/*
 * Runs owner.loader.loadMore on a worker thread and reports back on the main thread. The list
 * always leaves its loading state first, then one of three toasts is shown.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;

import com.liux.app.util.UiUtils;

/**
 * Appends the next page of the current category list in the background.
 */
class ListLoadMoreTask extends AsyncTask<Void, Void, Boolean> {

    final CategoryPageView owner;

    ListLoadMoreTask(CategoryPageView owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        // Only the load runs here; the list adapter hears about the change later, on the main
        // thread.
        return owner.loader.loadMore();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        owner.listView.onLoadMoreComplete();
        // A successful load that adds zero items shows the "nothing more" toast and does not
        // redraw the list.
        if (!success)
            UiUtils.showToast(owner.context, owner.context.getString(R.string.load_fail));
        else if (owner.loader.newItemCount > 0) {
            owner.listAdapter.notifyDataSetChanged();
            // newItemCount fills the format argument of load_more_number, so 5 new items give that
            // text with 5.
            UiUtils.showToast(owner.context, owner.context.getString(R.string.load_more_number,
                    owner.loader.newItemCount));
        } else
            UiUtils.showToast(owner.context, owner.context.getString(R.string.load_more_not));
    }

}
