/*
 * Opens the tapped row of a list whose rows carry an ArticleViewHolder as their tag, as
 * ArticleListAdapter sets them, by calling that holder's openArticle.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryPageView owner;

    ArticleItemClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        ((ArticleViewHolder) v.getTag()).openArticle();
    }

}
