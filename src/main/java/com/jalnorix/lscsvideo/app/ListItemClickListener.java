/*
 * Handles taps on TabContentView's favorite list: subtracts header rows from the position so it
 * indexes the adapter, e.g. position 3 with one header gives 2, marks that entry selected, then
 * opens the row's holder.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final TabContentView owner;
	
	ListItemClickListener(TabContentView view) {
		this.owner = view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		int offset = position - this.owner.favoriteList.getHeaderViewsCount();
		this.owner.favoriteAdapter.setSelectedPosition(offset);
		((FavoriteHolder) view.getTag()).openItem();
	}
	
}
