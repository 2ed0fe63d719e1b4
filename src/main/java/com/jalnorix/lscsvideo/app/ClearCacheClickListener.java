/*
 * Each tap on the menu's clear-cache row starts a new ClearCacheTask, which reaches the menu's
 * views through this listener's menu field.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

class ClearCacheClickListener implements OnClickListener {

	final RightMenu menu;
	
	ClearCacheClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		new ClearCacheTask(this).execute();
	}

}
