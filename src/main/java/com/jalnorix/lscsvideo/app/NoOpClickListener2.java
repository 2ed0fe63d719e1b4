package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Tapping the placeholder row does nothing, but setting a listener still makes the row clickable.
 */
class NoOpClickListener2 implements OnClickListener {

	final RightMenu menu;
	
	NoOpClickListener2(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// place holder
	}

}
