/*
 * Works like ArticleAdapter, but reads its rows from an ArticleLoader rather than a fixed list.
 * Each row's ArticleSourceHolder is kept in the view's tag and rebound on reuse. The holder also
 * stores the launch intent in this adapter's intent field.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.liux.app.loader.ArticleLoader;
import com.liux.app.loader.ImageLoader;

public class ArticleSourceAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	/**
	 * Shared by all instances; assigned only when an ArticleSourceHolder is constructed.
	 */
	static ImageLoader imageLoader;
	private int selectedPosition = -1;

	ArticleLoader source;
	/**
	 * Overwritten by each openItem call on any row; it holds only the most recent launch intent.
	 */
	Intent intent;
	Bitmap placeholderBitmap;
	
	public ArticleSourceAdapter(Context context, ArticleLoader source) {
		super();
		this.context = context;
		this.source = source;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null loader counts as empty, so the list shows no rows.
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
		ArticleSourceHolder holder;
		View itemView;

		if (convertView == null) {
			itemView = inflater.inflate(R.layout.list_item_article, null);
			holder = new ArticleSourceHolder(this, context, itemView);
			itemView.setTag(holder);
		}
		else {
			itemView = convertView;
			holder = (ArticleSourceHolder) itemView.getTag();
		}

		holder.bind(position);
		return itemView;
	}

}
