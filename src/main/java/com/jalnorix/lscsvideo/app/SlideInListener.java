/*
 * Tracks a slide-in: animationIdle stays false while it runs, so canAnimate blocks overlapping
 * slides.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * 滑动进入的监听事件
 */
class SlideInListener implements Animation.AnimationListener {
	final HomeBannerController owner;

	SlideInListener(HomeBannerController owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// At the end the banner stays visible and the sliding menu is disabled again, the same
		// state init sets.
		HomeBannerController.animationIdle = true;
		if (owner.bannerView != null)
			owner.bannerView.setVisibility(View.VISIBLE);
		if (owner.home.slidingMenu != null)
			owner.home.slidingMenu.setSlidingEnabled(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		HomeBannerController.animationIdle = false;
	}
}
