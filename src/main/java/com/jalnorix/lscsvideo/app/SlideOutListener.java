/*
 * Tracks a slide-out with the same animationIdle guard.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * 滑动退出的监听事件
 */
class SlideOutListener implements Animation.AnimationListener {
	final HomeBannerController owner;

	SlideOutListener(HomeBannerController homeBannerController) {
		this.owner = homeBannerController;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		HomeBannerController.animationIdle = true;
		// The translation only moves the drawing, so GONE takes the banner out of the layout once
		// it has slid off; the sliding menu is then enabled.
		if (owner.bannerView != null)
			owner.bannerView.setVisibility(View.GONE);
		if (owner.home.slidingMenu != null)
			owner.home.slidingMenu.setSlidingEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		HomeBannerController.animationIdle = false;
	}
}
