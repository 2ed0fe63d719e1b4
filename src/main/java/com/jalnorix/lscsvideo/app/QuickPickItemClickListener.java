/*
 * Puts the tapped name from the static CategoryPageView.quickNames array, which every page shares,
 * into this page's search box. The row position indexes the array directly, so row order must
 * match the array.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

import com.liux.app.util.StringUtils;

class QuickPickItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryPageView owner;

    QuickPickItemClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of quickNames and blank entries are ignored. Other names fill the
        // search box without running a search.
        if ((position < CategoryPageView.quickNames.length) && !StringUtils.isEmpty(CategoryPageView.quickNames[position]))
            owner.searchInput.setText(CategoryPageView.quickNames[position]);
    }

}
