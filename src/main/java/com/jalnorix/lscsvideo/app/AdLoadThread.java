/*
 * Fetches banners and the ad on a background thread, then posts empty message 0 so the handler
 * carries on in its own looper.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Handler;

/**
 * 广告加载的线程
 */
class AdLoadThread extends Thread {
	final HomeBannerController owner;
	private final Handler handler;

	AdLoadThread(HomeBannerController owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		owner.banners = owner.bannerLoader.fetchBanners();
		owner.ad = owner.bannerLoader.getAd();
		handler.sendEmptyMessage(0);
	}
}
