package com.jalnorix.lscsvideo.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.util.UiUtils;

class FavoriteHandler extends Handler {

    final ArticleListAdapter owner;

    FavoriteHandler(ArticleListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the looper of the thread that created the handler. On success (codes 1 and 3) it
        // flips the cached state; it puts the article back as the view's tag.
        if (msg.what == 1 || msg.what == 3) {
            owner.isFavorite = !owner.isFavorite;
            owner.currentView.setSelected(owner.isFavorite);
        }
        owner.currentView.setTag(owner.currentArticle);
        if (owner.wasFavorite)
            UiUtils.refreshFavorites(owner.context);
        UiUtils.showToast(owner.context, msg.obj.toString());
    }

}
