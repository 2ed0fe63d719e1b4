/*
 * Keeps the views of one article row so the adapter can rebind them without looking them up again,
 * and opens that row's article on request. bind stores the position and fills title, author, time
 * and thumbnail from the adapter's list. openItem later reads the list entry at that stored
 * position, so if the list changes between the two calls, a different article opens.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.json.ArticleInfo;
import com.liux.app.loader.ImageLoader;
import com.liux.app.util.StringUtils;
import com.liux.app.util.UiUtils;

public class ArticleHolder {
	final ArticleAdapter adapter;
	private Context context;
	private View itemView;
	private ImageView thumbnail;
	private TextView titleText;
	private TextView authorText;
	private TextView timeText;
	private int position;

	public ArticleHolder(ArticleAdapter adapter, Context context, View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		this.titleText = (TextView) itemView.findViewById(R.id.articleTitleText);
		this.thumbnail = (ImageView) itemView.findViewById(R.id.articleThumbnail);
		this.authorText = (TextView) itemView.findViewById(R.id.articleAuthorText);
		this.timeText = (TextView) itemView.findViewById(R.id.articleTimeText);
		
		// Sets the adapter's placeholder and the shared image loader on the adapter's behalf; each
		// new row repeats this and overwrites the earlier values.
		adapter.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_articlebg);
		ArticleAdapter.imageLoader = ImageLoader.getInstance(context);
	}

	final void bind(int position) {
		this.position = position;
		
		ArticleInfo info = adapter.articles.get(position);
		titleText.setText(info.title);
		authorText.setText(info.author);
		timeText.setText(info.posttime);
		if (!StringUtils.isEmpty(info.img)) {
			// The image URL is put in the view's tag before display is called with only the view
			// and the placeholder, so a recycled row's old tag is replaced here.
			thumbnail.setTag(info.img);
			ArticleAdapter.imageLoader.display(thumbnail, adapter.placeholderBitmap);
		} else {
			thumbnail.setImageResource(R.drawable.default_articlebg);
		}
	}

	public void openItem() {
		ArticleInfo info = adapter.articles.get(position);
		// A row without a video URL opens ArticleActivity with only its list position; a row with
		// one goes straight to the video player helper.
		if (StringUtils.isEmpty(info.videourl)) {
			Intent intent = new Intent(context, ArticleActivity.class);
			intent.putExtra("position", position);
			context.startActivity(intent);
		} else {
			UiUtils.playVideo(context, info.videourl);
		}
	}
}
