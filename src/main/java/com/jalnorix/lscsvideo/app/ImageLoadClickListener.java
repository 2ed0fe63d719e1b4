/*
 * Opens the image loading chooser through UiUtils with the menu's current value label; attached to
 * both that row and its value label.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.util.UiUtils;

class ImageLoadClickListener implements OnClickListener {

	final RightMenu menu;
	
	ImageLoadClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		UiUtils.chooseImageLoad(v.getContext(), menu.imageLoadValue);		
	}

}
