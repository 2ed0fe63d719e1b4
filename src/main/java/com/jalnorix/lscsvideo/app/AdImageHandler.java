/*
 * Starts showing the ad image once AdLoadThread signals that the ad has been fetched; every
 * message triggers the same work.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Handler;
import android.os.Message;

import com.liux.app.loader.ImageLoader;
import com.liux.app.util.StringUtils;

/**
 * 广告图片的处理器
 */
class AdImageHandler extends Handler {
	final HomeBannerController owner;

	AdImageHandler(HomeBannerController owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.ad != null && !StringUtils.isEmpty(owner.ad.image)) {
			owner.adImage.setTag(owner.ad.image);
			// Resets the id-keyed tag to "flip", so AdClickListener ignores taps until that tag
			// reads "loaded".
			owner.adImage.setTag(owner.adImage.getId(), "flip");
			ImageLoader.getInstance(owner.activity).display(owner.adImage,
					null);
		}
	}
}
