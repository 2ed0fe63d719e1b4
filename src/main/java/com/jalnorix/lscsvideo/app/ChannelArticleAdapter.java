/*
 * Fills the home list with articles from an ArticleLoader, recycling article_item rows through
 * ChannelArticleHolder tags. toggleFavorite stores the tapped article and view in adapter fields
 * and records whether the favorite manager already holds the article. It then starts a
 * ChannelFavoriteThread that is given a FavoriteToggleHandler reading those same fields. The
 * fields keep only one row, so a second tap before the first result arrives replaces what the
 * handler will update.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.liux.app.MainApp;
import com.liux.app.json.ArticleInfo;
import com.liux.app.json.FavoriteInfo;
import com.liux.app.loader.ArticleLoader;
import com.liux.app.loader.ImageLoader;

/**
 * Lists an ArticleLoader with article_item rows bound by ChannelArticleHolder. It also keeps state
 * for the row whose star was last tapped.
 */
public class ChannelArticleAdapter extends BaseAdapter {

	Context context = null;
	static ImageLoader imageLoader;
	/**
	 * The fields below hold only the most recently tapped row; FavoriteToggleHandler reads them.
	 */
	private int selectedPosition = -1;

	View itemView;
	ArticleInfo article;
	FavoriteInfo favorite;

	ArticleLoader source;
	Bitmap defaultBitmap;
	
	boolean favorited = false;
	boolean wasFavorite = false;
	
	private LayoutInflater inflater;
	
	public ChannelArticleAdapter(Context context, ArticleLoader source) {
		super();
		this.context = context;
		this.source = source;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null loader counts as empty.
		return source == null ? 0 : source.size();
	}

	@Override
	public Object getItem(int position) {
		return source == null ? null : source.getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return source == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelArticleHolder holder;
		View itemView;

		if (convertView == null) {
			itemView = inflater.inflate(R.layout.article_item, null);
			holder = new ChannelArticleHolder(this, context, itemView);
			itemView.setTag(holder);
		}
		else {
			itemView = convertView;
			holder = (ChannelArticleHolder) itemView.getTag();
		}

		holder.bind(position);
		return itemView;
	}

	final void toggleFavorite(ArticleInfo article, View itemView) {
		this.article = article;
		this.itemView = itemView;
		
		// Both flags come from the same lookup. The handler flips favorited on success, while
		// wasFavorite keeps the state from before the tap and decides whether the favorites list
		// is refreshed.
		this.favorited = MainApp.getInstance().favoriteManager.contains(this.article.id);
		this.wasFavorite = MainApp.getInstance().favoriteManager.contains(this.article.id);
		
		// The thread starts unless the tag is "1".
		if (itemView.getTag() == null || !"1".equals(itemView.getTag().toString())) {
			// Each tap creates its own thread and handler. Both hold this adapter and read its
			// fields when the result comes, not the arguments passed here.
			new ChannelFavoriteThread(this, new FavoriteToggleHandler(this)).start();
		}
	}
}
