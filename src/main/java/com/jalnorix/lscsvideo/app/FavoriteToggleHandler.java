package com.jalnorix.lscsvideo.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.util.UiUtils;

/**
 * On success (codes 1 and 3) flips the favorite state of the adapter's last tapped row and marks
 * its view, then shows msg.obj as a toast.
 */
class FavoriteToggleHandler extends Handler {
	final ChannelArticleAdapter adapter;

	FavoriteToggleHandler(ChannelArticleAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 || msg.what == 3) {
			adapter.favorited = !adapter.favorited;
			adapter.itemView.setSelected(adapter.favorited);
		}

		// After this, the view's tag holds the article, so it is no longer null.
		adapter.itemView.setTag(adapter.article);
		if (adapter.wasFavorite) {
			UiUtils.refreshFavorites(adapter.context);
		}
		// msg.obj must not be null, or toString throws.
		UiUtils.showToast(adapter.context, msg.obj.toString());
	}
}
