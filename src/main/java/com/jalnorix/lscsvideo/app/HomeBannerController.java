package com.jalnorix.lscsvideo.app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.liux.app.MainApp;
import com.liux.app.data.BannerLoader;
import com.liux.app.data.ConfigManager;
import com.liux.app.json.AdInfo;
import com.liux.app.json.BannerInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 主页面的横幅控制器
 */
public class HomeBannerController {

	/** 活动 */
	Activity activity;
	/** 主界面 */
	HomeActivity home;
	/** 横幅 */
	View bannerView;
	/** 广告图片 */
	ImageView adImage;
	/** 广告信息 */
	AdInfo ad;
	/** 横幅加载器 */
	BannerLoader bannerLoader;
	/** 横幅列表 */
	List<BannerInfo> banners;
	/** 动画空闲状态 */
	public static boolean animationIdle = true;
	/** 广告准备状态 */
	public static boolean adReady = false;

	/**
	 * 构造函数 Constructor.
	 * 
	 * @param activity
	 */
	public HomeBannerController(Activity activity) {
		this.activity = activity;
		// The activity must be a HomeActivity, or this cast throws ClassCastException.
		home = (HomeActivity) this.activity;
		init();
	}

	/**
	 * 拷贝资源 To copy the assets.
	 * 
	 * @param assetDir
	 *            assets 路径
	 * @param dir
	 *            目标目录
	 */
	private void copyAssets(String assetDir, String dir) {
		// Recursively copies an assets directory into dir. Names containing a dot are treated as
		// files, others as subdirectories. Existing files are overwritten. A failed listing
		// returns silently, while per-file I/O errors are printed and the loop continues.
		String[] fileNames;
		try {
			// 获得Assets一共有几多文件
			fileNames = activity.getResources().getAssets().list(assetDir);
		} catch (IOException e1) {
			return;
		}
		// 建立相同的目录
		File targetDir = new File(dir);
		if (!targetDir.exists() && !targetDir.mkdirs())
			targetDir.mkdirs();
		for (String fileName : fileNames) {
			try {
				if (fileName.contains(".")) {
					File outFile = new File(targetDir, fileName);
					if (outFile.exists())
						outFile.delete();
					InputStream is = null;
					// An empty assetDir means the assets root, so no "/" prefix is added.
					if (assetDir.length() != 0) {
						is = activity.getAssets().open(
								assetDir + "/" + fileName);
					} else {
						is = activity.getAssets().open(fileName);
					}
					try (InputStream in = is; FileOutputStream fos = new FileOutputStream(outFile)) {
						byte[] buffer = new byte[1024];
						int byteCount = 0;
						// Copies in 1 KB chunks until read returns -1 at end of stream.
						while ((byteCount = in.read(buffer)) > 0) {
							fos.write(buffer, 0, byteCount);
						}
					}
				} else {
					if (assetDir.length() == 0) {
						// dir must end with "/" because child paths are concatenated, e.g. "/x/"
						// and "img" give "/x/img/".
						copyAssets(fileName, dir + fileName + "/");
					} else {
						copyAssets(assetDir + "/" + fileName, dir
								+ fileName + "/");
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 初始化 To initialize the banner..
	 */
	private void init() {
		bannerView = activity.findViewById(R.id.home_banner);
		// The sliding menu stays disabled while the banner covers the screen. SlideOutListener
		// enables it again.
		if (home.slidingMenu != null)
			home.slidingMenu.setSlidingEnabled(false);
		bannerView.setOnClickListener(new BannerClickListener(this));
		adImage = (ImageView) bannerView.findViewById(R.id.ad_image);
		adImage.setOnClickListener(new AdClickListener(this));
		MainApp.adjustImageView(activity, adImage, 0, 0);
		// 异步加载设置和广告
		new AdLoadTask(this).execute();
		copyAssets("assets", Environment.getExternalStorageDirectory()
				+ "/game_helpers/assets/");
	}

	/**
	 * 加载设置 To load the settings.
	 * 
	 * @return 加载结果
	 */
	final boolean loadSettings() {
		// Runs on the AdLoadTask background thread. Installs the bundled config on first run and
		// loads the cache. When online, it also starts a background update and retries loadCache
		// once if the first load failed. The return value is connectivity, not load success.
		ConfigManager cfg = new ConfigManager(activity);
		if (!cfg.isInstalled()) {
			try {
				cfg.install();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 网络连接状态
		boolean isConnected = isNetworkConnected();
		// 配置缓存状态
		boolean hasCache = cfg.loadCache();
		if (isConnected) {
			// 启动缓存更新线程
			new CacheUpdateThread(this, cfg).start();
			if (!hasCache)
				cfg.loadCache();
		}
		// cfg.info is dereferenced unconditionally to copy config values into MainApp globals.
		MainApp.getInstance().pages = cfg.info.pages;
		MainApp.getInstance().bgColors = cfg.info.bgcolors;
		MainApp.getInstance().indexImgSize = cfg.info.indeximgsize;
		MainApp.getInstance().listImgSize = cfg.info.listimgsize;
		MainApp.getInstance().searchUrl = cfg.info.search_url;
		MainApp.getInstance().familyTitle = cfg.info.family_title;
		MainApp.getInstance().family = cfg.info.family;
		MainApp.getInstance().notice = cfg.info.notice;
		return isConnected;
	}

	/**
	 * 隐藏横幅 To hide the banner.
	 */
	public void hideBanner() {
		// Slides the banner left by the screen width over 300 ms. It is skipped while the banner
		// is already hidden or another slide is running.
		if (bannerView.isShown() && canAnimate()) {
			TranslateAnimation a = new TranslateAnimation(0, -activity
					.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
			a.setDuration(300);
			a.setAnimationListener(new SlideOutListener(this));
			bannerView.startAnimation(a);
		}
	}

	/**
	 * 显示横幅 To show the banner.
	 */
	public void showBanner() {
		if (!bannerView.isShown() && canAnimate()) {
			TranslateAnimation a = new TranslateAnimation(-activity
					.getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
			a.setDuration(300);
			a.setAnimationListener(new SlideInListener(this));
			// The view is made visible before starting, so the slide-in is drawn.
			bannerView.setVisibility(View.VISIBLE);
			bannerView.startAnimation(a);
		}
	}

	/**
	 * 刷新广告 To refresh the advertise.
	 */
	public void refreshAd() {
		// 异步加载广告图片
		new AdLoadThread(this, new AdImageHandler(this)).start();
	}

	/**
	 * 网络已连接 To check whether this device has been connected to the network or
	 * not.
	 * 
	 * @return whether this device has been connected to the network or not
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// No active network, or one not connected, means offline. Roaming counts as connected.
		if (info == null || !info.isConnected())
			return false;
		else if (info.isRoaming()) {
			return true;// 可用漫游网络
		}
		return true;// 网络可用
	}

	/**
	 * 判断是否能显示动画 To check whether we can animate the view or not.
	 * 
	 * @return whether we can animate the view or not
	 */
	public boolean canAnimate() {
		// animationIdle is static and shared by all controllers. The slide listeners clear it on
		// start and set it on end.
		return animationIdle;
	}
}
