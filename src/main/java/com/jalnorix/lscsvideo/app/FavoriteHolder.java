/*
 * Binds and opens one row of the favorites list, served by a ChannelListAdapter whose dataSource
 * returns FavoriteInfo entries by position. bind fills the row from the favorite. openItem copies
 * the favorite into a new ArticleInfo. With a video URL, the copy goes into the video history and
 * the video plays. Otherwise ArticleActivity opens with the favorite's position, URL and title.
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
import com.liux.app.json.ArticleInfo;
import com.liux.app.json.FavoriteInfo;
import com.liux.app.loader.ImageLoader;
import com.liux.app.util.StringUtils;
import com.liux.app.util.UiUtils;

public class FavoriteHolder {
	final ChannelListAdapter adapter;
	private Context context;
	private View itemView;
	private ImageView thumbnail;
	private TextView titleText;
	private TextView authorText;
	private TextView timeText;
	private int position;

	public FavoriteHolder(ChannelListAdapter adapter, Context context, View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		this.titleText = (TextView) itemView.findViewById(R.id.articleTitleText);
		this.thumbnail = (ImageView) itemView.findViewById(R.id.articleThumbnail);
		this.authorText = (TextView) itemView.findViewById(R.id.articleAuthorText);
		this.timeText = (TextView) itemView.findViewById(R.id.articleTimeText);
		
		// Every new row decodes the placeholder again and resets ChannelListAdapter's shared
		// loader; the last assignment wins.
		adapter.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_articlebg);
		ChannelListAdapter.imageLoader = ImageLoader.getInstance(context);
	}

	final void bind(int position) {
		this.position = position;
		
		// The position must be within the data source's favorites, because the lookup is by index.
		FavoriteInfo item = adapter.dataSource.getFavorite(position);
		titleText.setText(item.title);
		authorText.setText(item.author);
		timeText.setText(item.posttime);
		if (!StringUtils.isEmpty(item.img)) {
			thumbnail.setTag(item.img);
			ChannelListAdapter.imageLoader.display(thumbnail, adapter.placeholderBitmap);
		} else {
			thumbnail.setImageResource(R.drawable.default_articlebg);
		}
	}

	public void openItem() {
		FavoriteInfo favorite = adapter.dataSource.getFavorite(position);
		
		// The video history takes an ArticleInfo, so the favorite's fields are copied one by one
		// into a new object.
		ArticleInfo article = new ArticleInfo();
		article.id = favorite.id;
		article.title = favorite.title;
		article.url = favorite.url;
		article.img = favorite.img;
		article.author = favorite.author;
		article.posttime = favorite.posttime;
		article.comment = favorite.comment;
		article.videourl = favorite.videourl;
		// Only video favorites are added to the history, before playback starts; the same test is
		// repeated below to choose the action.
		if (!StringUtils.isEmpty(favorite.videourl)) {
			MainApp.getInstance().videoHistory.add(article);
		}
		
		if (StringUtils.isEmpty(favorite.videourl)) {
			// The favorite's own url and title are passed, which ArticleActivity reads before the
			// position.
			Intent intent = new Intent(context, ArticleActivity.class);
			intent.putExtra("position", position);
			intent.putExtra("url", favorite.url);
			intent.putExtra("title", favorite.title);
			context.startActivity(intent);
		} else {
			UiUtils.playVideo(context, favorite.videourl);
		}
	}
}
