/*
 * Lets a tap on the banner hide it only after the five-second ad wait has set adReady.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

/**
 * 横幅的点击事件
 */
class BannerClickListener implements View.OnClickListener {
	final HomeBannerController owner;

	BannerClickListener(HomeBannerController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (HomeBannerController.adReady)
			owner.hideBanner();
	}
}
