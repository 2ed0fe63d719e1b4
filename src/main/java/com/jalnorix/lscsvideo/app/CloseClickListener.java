/*
 * Finishes the owning PageZiliaoActivity when its view is tapped, closing that screen.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PageZiliaoActivity activity;

    CloseClickListener(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
