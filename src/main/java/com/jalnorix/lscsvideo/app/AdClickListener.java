/*
 * Opens the ad's link on a tap, but only when an ad with a non-empty image exists and the image
 * view's tag, keyed by its own id, equals "loaded".
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

import com.liux.app.util.UiUtils;
import com.liux.app.util.StringUtils;

/**
 * 广告的点击事件
 */
class AdClickListener implements View.OnClickListener {
	final HomeBannerController owner;

	AdClickListener(HomeBannerController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.ad != null && !StringUtils.isEmpty(owner.ad.image)
				&& "loaded".equals(owner.adImage.getTag(owner.adImage.getId())))
			UiUtils.openLink(v.getContext(), owner.ad.type, owner.ad.url);
	}
}
