/*
 * Opens the tapped row through the ArticleHolder stored as the row view's tag, so every row view
 * of that list must carry one.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final TabContentView owner;
	
	ResultItemClickListener(TabContentView view) {
		this.owner = view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((ArticleHolder) view.getTag()).openItem();
	}
}
