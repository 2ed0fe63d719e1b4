/*
 * Ends the fixed banner wait: when the five-second timer animation from AdLoadTask finishes,
 * banner taps may hide the banner, and the banner starts sliding out.
 */
package com.jalnorix.lscsvideo.app;

import android.view.animation.Animation;

/**
 * 广告消失的监听事件
 */
class AdDismissListener implements Animation.AnimationListener {
	final AdLoadTask task;

	AdDismissListener(AdLoadTask task) {
		this.task = task;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		HomeBannerController.adReady = true;
		task.owner.hideBanner();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
