/*
 * Each call leaves MyListView busy until the listener's owner reports completion.
 */
package com.liux.app.widget;

/** Told by MyListView when the user pulls down (refresh) or reaches the footer (load more). */
public interface OnRefreshListener {
	void onRefresh();

	void onLoadMore();
}
