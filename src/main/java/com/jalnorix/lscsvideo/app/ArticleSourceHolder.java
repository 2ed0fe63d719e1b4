/*
 * Binds one row from the adapter's ArticleLoader and opens it. bind stores the position and fills
 * the views from source.getArticle. openItem plays a row that has a video URL. Otherwise it
 * publishes the loader on the app singleton and starts one of two article activities, chosen from
 * the channel URL, passing the stored position.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.ArticleActivity2;
import com.liux.app.MainApp;
import com.liux.app.json.ArticleInfo;
import com.liux.app.loader.ImageLoader;
import com.liux.app.util.StringUtils;
import com.liux.app.util.UiUtils;

public class ArticleSourceHolder {
	final ArticleSourceAdapter adapter;
	private Context context;
	private View itemView;
	private ImageView thumbnail;
	private TextView titleText;
	private TextView authorText;
	private TextView timeText;
	private int position;

	public ArticleSourceHolder(ArticleSourceAdapter adapter, Context context, View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		this.titleText = (TextView) itemView.findViewById(R.id.articleTitleText);
		this.thumbnail = (ImageView) itemView.findViewById(R.id.articleThumbnail);
		this.authorText = (TextView) itemView.findViewById(R.id.articleAuthorText);
		this.timeText = (TextView) itemView.findViewById(R.id.articleTimeText);
		
		// Every new row decodes the placeholder again and resets the shared loader; the last
		// assignment wins.
		adapter.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_articlebg);
		ArticleSourceAdapter.imageLoader = ImageLoader.getInstance(context);
	}

	final void bind(int position) {
		this.position = position;
		
		// Read through the loader each time, so the row shows whatever the loader holds at this
		// position now.
		ArticleInfo item = adapter.source.getArticle(position);
		titleText.setText(item.title);
		authorText.setText(item.author);
		timeText.setText(item.posttime);
		if (!StringUtils.isEmpty(item.img)) {
			thumbnail.setTag(item.img);
			ArticleSourceAdapter.imageLoader.display(thumbnail, adapter.placeholderBitmap);
		} else {
			thumbnail.setImageResource(R.drawable.default_articlebg);
		}
	}

	public void openItem() {
		ArticleInfo item = adapter.source.getArticle(position);
		if (StringUtils.isEmpty(item.videourl)) {
			// Only the position goes into the intent, so the loader is stored on the app singleton
			// before the activity starts.
			MainApp.getInstance().currentSource = adapter.source;
			// A channel URL containing api/gg, such as the .../api/gg/cat/?... URLs that
			// ChannelClickListener builds, selects ArticleActivity2; any other URL selects
			// ArticleActivity.
			if (adapter.source.getChannel().url.contains("api/gg")) {
				adapter.intent = new Intent(context, ArticleActivity2.class);
			} else {
				adapter.intent = new Intent(context, ArticleActivity.class);
			}
			adapter.intent.putExtra("position", position);
			context.startActivity(adapter.intent);
		} else {
			UiUtils.playVideo(context, item.videourl);
		}
	}
}
