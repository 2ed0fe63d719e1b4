/*
 * Shows a plain list of ArticleInfo in a list view, inflating list_item_article rows and giving
 * each to an ArticleHolder that fills in its text and thumbnail. Rows are recycled: a new view
 * gets a holder stored as its tag, and a reused view gets its holder back from that tag before
 * being bound to the new position.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.liux.app.json.ArticleInfo;
import com.liux.app.loader.ImageLoader;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	/**
	 * Shared by all instances and assigned by each ArticleHolder constructor, not by this class,
	 * so it stays null until the first row is created.
	 */
	static ImageLoader imageLoader;
	private int selectedPosition = -1;

	List<ArticleInfo> articles;
	/**
	 * Decoded again by every new ArticleHolder; the most recent decode is the one rows use.
	 */
	Bitmap placeholderBitmap;
	
	public ArticleAdapter(Context context, List<ArticleInfo> articles) {
		super();
		this.context = context;
		this.articles = articles;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return articles == null ? 0 : articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles == null ? null : articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return articles == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleHolder holder;
		View itemView;

		if (convertView == null) {
			itemView = inflater.inflate(R.layout.list_item_article, null);
			holder = new ArticleHolder(this, context, itemView);
			itemView.setTag(holder);
		}
		else {
			itemView = convertView;
			holder = (ArticleHolder) itemView.getTag();
		}

		holder.bind(position);
		return itemView;
	}

}
