package com.jalnorix.lscsvideo.app;

import android.view.View;

import com.liux.app.json.ArticleInfo;

/**
 * ViewHolder的点击监听
 */
class HolderClickListener implements View.OnClickListener {
	/**
	 * 所属的 ViewHolder
	 */
	final ChannelArticleHolder holder;

	HolderClickListener(ChannelArticleHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Relies on the ArticleInfo tag set in ChannelArticleHolder.bind. A tag of another type throws
		// ClassCastException.
		holder.owner.toggleFavorite((ArticleInfo) v.getTag(), v);
	}
}
