/*
 * Handles taps on the right menu's About row by starting AboutActivity from the activity that owns
 * the RightMenu.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.AboutActivity;

class AboutClickListener implements OnClickListener {

	final RightMenu menu;
	
	AboutClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.activity.startActivity(new Intent(menu.activity, AboutActivity.class));		
	}

}
