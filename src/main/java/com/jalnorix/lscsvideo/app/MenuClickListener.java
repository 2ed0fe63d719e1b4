/*
 * Toggles HomeActivity's sliding menu from the home page's menu button, doing nothing while the
 * menu is still null.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final CategoryPageView owner;
	MenuClickListener(CategoryPageView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.homeActivity.slidingMenu != null) {
			owner.homeActivity.slidingMenu.toggle(true);
		}
	}
}
