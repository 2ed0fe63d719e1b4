/*
 * Loads settings off the UI thread, then on the UI thread sets up banner data, starts the ad
 * fetch, shows the notice and waits five seconds before hiding the banner.
 */
package com.jalnorix.lscsvideo.app;

import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;

import com.liux.app.MainApp;
import com.liux.app.data.BannerLoader;
import com.liux.app.util.UiUtils;

/**
 * 广告加载的异步任务
 */
class AdLoadTask extends AsyncTask<Void, Void, Boolean> {
	final HomeBannerController owner;

	AdLoadTask(HomeBannerController owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return owner.loadSettings();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The result is the network state from loadSettings, so false means offline and shows a
		// toast; setup continues either way.
		if (!result) {
			UiUtils.showToast(
					owner.activity,
					owner.activity.getString(R.string.network_disconnected));
		}
		owner.bannerLoader = new BannerLoader(
				owner.activity, "http://www.gamesite.example/api/gg/index/?g=炉石传说");
		owner.banners = owner.bannerLoader.getBanners();
		owner.refreshAd();
		MainApp.getInstance().bannerLoader = owner.bannerLoader;
		owner.home.menuView.infoText.setText(MainApp.getInstance().notice);
		// Fading from 1 to 1 changes nothing visible; the 5000 ms animation works as a timer whose
		// end runs AdDismissListener.
		AlphaAnimation a = new AlphaAnimation(1f, 1f);
		a.setDuration(5000);
		a.setAnimationListener(new AdDismissListener(this));
		owner.bannerView.startAnimation(a);
	}
}
