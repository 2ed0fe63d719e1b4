/*
 * Handles taps on the right menu's family row by starting FamilyActivity from the menu's activity.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.FamilyActivity;

class FamilyClickListener implements OnClickListener {

	final RightMenu menu;
	
	FamilyClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.activity.startActivity(new Intent(menu.activity, FamilyActivity.class));
	}

}
