/*
 * Forwards a tap on a row's favorite icon to the adapter's toggleFavorite, passing the article
 * kept in the icon's tag and the icon itself.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

import com.liux.app.json.ArticleInfo;

class FavoriteClickListener implements View.OnClickListener {

    final ArticleViewHolder holder;

    FavoriteClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        holder.owner.toggleFavorite((ArticleInfo) v.getTag(), v);
    }

}
