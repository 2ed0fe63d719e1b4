package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryPageView owner;

    ChannelItemClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // Each row's tag must be an ArticleHolder2, or this cast throws.
        ArticleHolder2 holder = (ArticleHolder2) v.getTag();
        holder.openArticle();
    }

}
