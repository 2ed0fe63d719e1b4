/*
 * Adds or removes a favorite off the main thread for the article that toggleFavorite recorded,
 * then posts the outcome to a FavoriteHandler.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.MainApp;
import com.liux.app.json.FavoriteInfo;

class FavoriteThread extends Thread {

    final ArticleListAdapter owner;

    private final Handler handler;

    FavoriteThread(ArticleListAdapter owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The copy is kept on the adapter and handed to the favorite manager; channelId is always
        // the same fixed value.
        owner.favoriteInfo = new FavoriteInfo();
        owner.favoriteInfo.id = owner.currentArticle.id;
        owner.favoriteInfo.title = owner.currentArticle.title;
        owner.favoriteInfo.url = owner.currentArticle.url;
        owner.favoriteInfo.img = owner.currentArticle.img;
        owner.favoriteInfo.author = owner.currentArticle.author;
        owner.favoriteInfo.posttime = owner.currentArticle.posttime;
        owner.favoriteInfo.comment = owner.currentArticle.comment;
        owner.favoriteInfo.videourl = owner.currentArticle.videourl;
        owner.favoriteInfo.channelId = 10101;
        Message msg = new Message();
        // isFavorite was read in toggleFavorite, so false adds and true removes. Codes 1 and 2
        // mean add success and failure, 3 and 4 remove success and failure; only 1 and 3 make the
        // handler flip the icon.
        if (!owner.isFavorite) {
            boolean success = MainApp.getInstance().favoriteManager.add(owner.favoriteInfo);
            msg.what = success ? 1 : 2;
            msg.obj = success ? "已添加收藏！" : "添加收藏失败！";
        } else {
            boolean success = MainApp.getInstance().favoriteManager.remove(owner.favoriteInfo);
            msg.what = success ? 3 : 4;
            msg.obj = success ? "已取消收藏！" : "取消收藏失败！";
        }
        // The "1" tag blocks new toggles on this view until the handler restores the article.
        owner.currentView.setTag("1");
        handler.sendMessage(msg);
    }

}
