/*
 * Saves or removes one article as a favorite off the main thread and reports the outcome to a
 * Handler. run copies the adapter's article into a new FavoriteInfo on the adapter and fills in
 * its channel. It then adds the favorite when adapter.favorited is false and removes it otherwise.
 * The adapter fields must be set before start, and the message is the only result the caller
 * receives.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.MainApp;
import com.liux.app.json.FavoriteInfo;

/**
 * 收藏或取消收藏的线程
 */
class ChannelFavoriteThread extends Thread {
	/**
	 * The adapter whose article, wasFavorite, favorited, source and itemView fields drive this
	 * thread. Its favorite field is overwritten on each run.
	 */
	final ChannelArticleAdapter adapter;
	/**
	 * Gets the single result message sent at the end of run.
	 */
	private final Handler handler;

	ChannelFavoriteThread(ChannelArticleAdapter channelArticleAdapter,
			Handler handler) {
		this.adapter = channelArticleAdapter;
		this.handler = handler;
	}

	@Override
	public void run() {
		// 整理收藏信息
		adapter.favorite = new FavoriteInfo();
		adapter.favorite.id = adapter.article.id;
		adapter.favorite.title = adapter.article.title;
		adapter.favorite.url = adapter.article.url;
		adapter.favorite.img = adapter.article.img;
		adapter.favorite.author = adapter.article.author;
		adapter.favorite.posttime = adapter.article.posttime;
		adapter.favorite.comment = adapter.article.comment;
		adapter.favorite.videourl = adapter.article.videourl;
		// For an item already in the favorites, the channel comes from the favorite store's record of
		// this article. Otherwise it comes from the current source's channel.
		if (adapter.wasFavorite) {
			// getChannelId gives 0 and getChannelName gives "" when the store has no such record.
			adapter.favorite.channelId = MainApp.getInstance().favoriteManager
					.getChannelId(adapter.article.id);
			adapter.favorite.channelName = MainApp.getInstance().favoriteManager
					.getChannelName(adapter.favorite.channelId);
		} else {
			adapter.favorite.channelId = adapter.source.getChannel().id;
			adapter.favorite.channelName = adapter.source.getChannel().name;
		}
		Message msg = new Message();
		// Message codes: 1 and 2 mean add succeeded or failed; 3 and 4 mean remove succeeded or
		// failed. obj carries the toast text.
		if (!adapter.favorited) {
			// 添加收藏
			boolean s = MainApp.getInstance().favoriteManager.add(adapter.favorite);
			msg.what = s ? 1 : 2;
			msg.obj = s ? "已添加收藏！" : "添加收藏失败！";
		} else {
			// 取消收藏
			boolean s = MainApp.getInstance().favoriteManager.remove(adapter.favorite);
			msg.what = s ? 3 : 4;
			msg.obj = s ? "已取消收藏！" : "取消收藏失败！";
		}
		// The row's tag is set to "1" before the message is sent, so it is already in place when
		// the handler gets the result.
		adapter.itemView.setTag("1");
		handler.sendMessage(msg);
	}
}
