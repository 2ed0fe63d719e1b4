package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryPageView owner;

    ChannelItemClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // Each row's tag must be a ChannelArticleHolder, or this cast throws.
        ((ChannelArticleHolder) v.getTag()).openArticle();
    }

}
