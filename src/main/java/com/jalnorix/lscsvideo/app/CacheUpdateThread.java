/*
 * Runs the config cache update on its own thread, so loadSettings can return without waiting for
 * it.
 */
package com.jalnorix.lscsvideo.app;

import com.liux.app.data.ConfigManager;

/**
 * 缓存更新的线程
 */
class CacheUpdateThread extends Thread {
	final HomeBannerController owner;
	private final ConfigManager cache;

	CacheUpdateThread(HomeBannerController owner,
			ConfigManager cache) {
		this.owner = owner;
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.update();
	}
}
