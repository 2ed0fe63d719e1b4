/*
 * Listener for RightMenu's placeholder row; it keeps the menu it was made for but takes no action
 * on a tap.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Tapping the placeholder row does nothing, but setting a listener still makes the row clickable.
 */
class PlaceholderClickListener implements OnClickListener {

	final RightMenu menu;
	
	PlaceholderClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// place holder
	}

}
