/*
 * Shows the owning page's search panel when tapped; HideSearchClickListener hides it again.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class ShowSearchClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    ShowSearchClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.searchPanel.setVisibility(View.VISIBLE);
    }

}
