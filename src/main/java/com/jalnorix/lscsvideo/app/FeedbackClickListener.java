/*
 * Handles taps on the right menu's feedback row by opening the Umeng feedback screen from the
 * menu's activity.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.fb.UMFeedbackService;

class FeedbackClickListener implements OnClickListener {

	final RightMenu menu;
	
	FeedbackClickListener(RightMenu menu) {
		super();
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		UMFeedbackService.openUmengFeedbackSDK(menu.activity);		
	}

}
