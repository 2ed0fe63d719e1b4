/*
 * Hides the owning page's category panel and shows its home panel again when tapped.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    HidePanelClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.categoryPanel.setVisibility(View.GONE);
        owner.homePanel.setVisibility(View.VISIBLE);
    }

}
