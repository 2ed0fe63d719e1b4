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
	 * The adapter whose article, liked, favorited, source and itemView fields drive this thread.
	 * Its favorite field is overwritten on each run.
	 */
	final ChannelArticleAdapter page;
	private final Handler handler;

	ChannelFavoriteThread(ChannelArticleAdapter channelArticleAdapter,
			Handler handler) {
		this.page = channelArticleAdapter;
		this.handler = handler;
	}

	@Override
	public void run() {
		// 整理收藏信息
		page.favorite = new FavoriteInfo();
		page.favorite.id = page.article.id;
		page.favorite.title = page.article.title;
		page.favorite.url = page.article.url;
		page.favorite.img = page.article.img;
		page.favorite.author = page.article.author;
		page.favorite.posttime = page.article.posttime;
		page.favorite.comment = page.article.comment;
		page.favorite.videourl = page.article.videourl;
		// For an already liked item, the channel comes from the favorite store's record of this
		// article. Otherwise it comes from the current source's channel.
		if (page.liked) {
			page.favorite.channelId = MainApp.getInstance().favoriteManager
					.getChannelId(page.article.id);
			page.favorite.channelName = MainApp.getInstance().favoriteManager
					.getChannelName(page.favorite.channelId);
		} else {
			page.favorite.channelId = page.source.getChannel().id;
			page.favorite.channelName = page.source.getChannel().name;
		}
		Message msg = new Message();
		// Message codes: 1 and 2 mean add succeeded or failed; 3 and 4 mean remove succeeded or
		// failed. obj carries the toast text.
		if (!page.favorited) {
			// 添加收藏
			boolean s = MainApp.getInstance().favoriteManager.add(page.favorite);
			msg.what = s ? 1 : 2;
			msg.obj = s ? "已添加收藏！" : "添加收藏失败！";
		} else {
			// 取消收藏
			boolean s = MainApp.getInstance().favoriteManager.remove(page.favorite);
			msg.what = s ? 3 : 4;
			msg.obj = s ? "已取消收藏！" : "取消收藏失败！";
		}
		page.itemView.setTag("1");
		handler.sendMessage(msg);
	}
}
