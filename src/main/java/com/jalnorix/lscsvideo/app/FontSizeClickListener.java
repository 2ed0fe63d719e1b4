/*
 * Opens the font size chooser through UiUtils, passing the tapped view's context and the menu's
 * font size label.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.util.UiUtils;

class FontSizeClickListener implements OnClickListener {

	final RightMenu menu;

	FontSizeClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		UiUtils.chooseFontSize(v.getContext(), menu.fontSizeValue);
	}

}
