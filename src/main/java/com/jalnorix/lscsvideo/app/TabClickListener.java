/*
 * Maps TabContentView's articles and favorites buttons to tabs 1 and 2; other ids are ignored.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabContentView owner;

	TabClickListener(TabContentView view) {
		this.owner = view;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_articles:
			owner.selectTab(1);
			break;
		case R.id.btn_favorites:
			owner.selectTab(2);
			break;
		}
	}
}
