/*
 * Routes taps on the home screen's five tabs. The first, second and fourth move the pager to
 * screens 0, 1 and 2. The third moves to screen 0 and opens the channel dialog. The fifth opens
 * the menu without changing screen.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.util.UiUtils;

class HomeTabClickListener implements OnClickListener {

	final HomeActivity home;
	
	HomeTabClickListener(HomeActivity home) {
		super();
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.tab_1:
				home.pager.setToScreen(0);
			break;
			case R.id.tab_2:
				home.pager.setToScreen(1);
			break;
			case R.id.tab_3: // channel dialog
				// Moves to screen 0, the same screen tab_1 selects, before the dialog is shown.
				home.pager.setToScreen(0);
				new ChannelDialog(home.self).show();
			break;
			case R.id.tab_4:
				home.pager.setToScreen(2);
			break;
			case R.id.tab_5:
				UiUtils.showMenu(home.self);
			break;
		}
	}
	
}
