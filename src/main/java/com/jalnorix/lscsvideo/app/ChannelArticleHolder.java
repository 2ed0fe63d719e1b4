/*
 * Wraps the views of one channel list row. bind fills title, time, thumbnail and favorite state
 * from the article at a position of owner.source and remembers that position, so openArticle must
 * come after bind and reads the same index later. The thumbnail goes through the adapter's static
 * image loader with the shared default bitmap. The favorite icon gets a HolderClickListener that
 * finds its article through the view tag.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.MainApp;
import com.liux.app.loader.ImageLoader;
import com.liux.app.json.ArticleInfo;
import com.liux.app.util.UiUtils;
import com.liux.app.util.StringUtils;

/**
 * Holds the views of one list item and binds the article at a position of owner.source.
 */
public class ChannelArticleHolder {
	/** Item 布局 */
	private View itemView;
	/** 标题 */
	private TextView titleView;
	/** 图片 */
	private ImageView imageView;
	/** 时间 */
	private TextView timeView;
	/** 喜欢 / 收藏 */
	private ImageView favoriteView;
	/** 环境 */
	private Context context;
	/** 信息位置 */
	private int position;

	/**
	 * The adapter whose source and default bitmap every bind and openArticle call reads.
	 */
	final ChannelArticleAdapter owner;

	public ChannelArticleHolder(ChannelArticleAdapter channelArticleAdapter,
			Context context, View item) {
		owner = channelArticleAdapter;
		this.context = context;
		itemView = item;
		titleView = (TextView) item.findViewById(R.id.channel_title);
		imageView = (ImageView) item.findViewById(R.id.channel_image);
		timeView = (TextView) item.findViewById(R.id.channel_time);
		favoriteView = (ImageView) item.findViewById(R.id.channel_favorite);
		// Every holder constructed decodes the default thumbnail again and replaces the adapter's
		// shared bitmap and static image loader.
		channelArticleAdapter.defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.default_thumbnail);
		ChannelArticleAdapter.imageLoader = ImageLoader.getInstance(context);
	}

	/**
	 * 绑定视图 To bind the view.
	 * 
	 * @param pos
	 *            信息位置
	 */
	final void bind(int pos) {
		// 设置信息位置
		position = pos;
		// The article is read anew from the source on each call, so a rebound row shows whatever
		// the source now holds at pos.
		ArticleInfo info = owner.source.getArticle(pos);
		titleView.setText(info.title);
		timeView.setText(info.posttime);
		// When StringUtils.isEmpty reports no image URL, the bundled default is shown directly and
		// the image loader is never asked.
		if (!StringUtils.isEmpty(info.img)) {
			// display receives no URL, so the image URL must be put in the view tag before the
			// call.
			imageView.setTag(info.img);
			ChannelArticleAdapter.imageLoader.display(imageView, owner.defaultBitmap);
		} else {
			imageView.setImageResource(R.drawable.default_thumbnail);
		}
		// 检查是否已收藏
		favoriteView.setSelected(MainApp.getInstance().favoriteManager
				.contains(info.id));
		// The click listener reads the article back from this tag.
		favoriteView.setTag(info);
		// Each bind makes a new listener on this holder, and the article it acts on comes from the
		// tag set just before.
		favoriteView.setOnClickListener(new HolderClickListener(this));
	}
	
	/**
	 * 打开文章或播放视频 To open the article or play the video.
	 */
	public void openArticle() {
		// Video items are added to the video history and played directly. Other items open
		// ArticleActivity, which gets the source through MainApp.currentSource and the index as
		// the "position" extra.
		ArticleInfo info = owner.source.getArticle(position);
		// Only items with a video URL enter the history, and the check below then sends them to
		// the player instead of ArticleActivity.
		if (!StringUtils.isEmpty(info.videourl)) {
			// 记录到视频历史
			MainApp.getInstance().videoHistory.add(info);
		}
		if (StringUtils.isEmpty(info.videourl)) {
			// ArticleActivity reads the list back from this shared field, so it must be set before
			// the activity starts.
			MainApp.getInstance().currentSource = owner.source;
			Intent intent = new Intent(context, ArticleActivity.class);
			intent.putExtra("position", position);
			context.startActivity(intent);
		} else {
			UiUtils.playVideo(context, info.videourl);
		}
	}
}
