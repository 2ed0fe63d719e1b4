/*
 * Updates the home tab bar when the pager reports a new screen. All five icons are cleared and the
 * default background is restored, then screens 0, 1 and 2 select tabs 1, 2 and 4. Screen 2 also
 * gets the category background; any other index leaves every tab unselected.
 */
package com.jalnorix.lscsvideo.app;

import com.jalnorix.lscsvideo.app.widget.TabSelectListener;

class TabChangeListener implements TabSelectListener {
	final HomeActivity home;
	
	TabChangeListener(HomeActivity home) {
		super();
		this.home = home;
	}
	
	@Override
	public void onTabSelected(int index) {
		home.tabIcon1.setSelected(false);
		home.tabIcon2.setSelected(false);
		home.tabIcon3.setSelected(false);
		home.tabIcon4.setSelected(false);
		home.tabIcon5.setSelected(false);
		home.contentFrame.setBackgroundResource(R.drawable.home_bg);
		
		switch (index) {
			case 0:
				home.tabIcon1.setSelected(true);
			break;
			case 1:
				home.tabIcon2.setSelected(true);
			break;
			case 2:
				home.contentFrame.setBackgroundResource(R.drawable.category_bg);
				home.tabIcon4.setSelected(true);
			break;
		}
	}
}
