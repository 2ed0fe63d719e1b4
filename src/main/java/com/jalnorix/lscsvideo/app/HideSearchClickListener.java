/*
 * Closes the search panel and dismisses the soft keyboard; the tapped view's window token tells
 * the input method manager which window to hide it from.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideSearchClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    HideSearchClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.searchPanel.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
