/*
 * Starts a search from the page's search box with the trimmed input; blank input is ignored and
 * leaves the keyboard open.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.liux.app.util.StringUtils;

class SearchSubmitClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    SearchSubmitClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.searchKeyword = owner.searchInput.getText().toString().trim();
        if (StringUtils.isEmpty(owner.searchKeyword))
            return;
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Search mode is set before search runs; a channel tab click clears it again.
        owner.isSearchMode = true;
        owner.searchInput.clearFocus();
        owner.search(owner.searchKeyword);
    }

}
