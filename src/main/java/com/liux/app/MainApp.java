/*
 * Application class and process-wide holder. onCreate publishes the instance, sets the image cache
 * path and the version name, then builds the favorite store and the video history. Other code
 * reaches the shared stores and config values through getInstance, and ArticleActivity reads
 * currentSource from here.
 */
package com.liux.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liux.app.data.BannerLoader;
import com.liux.app.data.FavoriteManager;
import com.liux.app.data.VideoHistory;
import com.liux.app.json.BannerInfo;
import com.liux.app.loader.ArticleLoader;
import com.liux.app.util.FileUtils;

import java.util.List;

/**
 * The application: holds the stores every screen shares and the values of the downloaded config.
 */
public class MainApp extends Application {
	private static MainApp instance;
	public static String versionName;

	public FavoriteManager favoriteManager;
	public VideoHistory videoHistory;
	public BannerLoader bannerLoader;
	/** The list an article screen opened by "position" reads from. */
	public ArticleLoader currentSource;

	/**
	 * Config values: nothing in this class assigns them, so they hold null or 0 until they are set
	 * from outside.
	 */
	public int pages;
	public List<String> bgColors;
	public String indexImgSize;
	public String listImgSize;
	public String searchUrl;
	public String familyTitle;
	public List<BannerInfo> family;
	public String notice;

	@Override
	public void onCreate() {
		super.onCreate();
		// This must come first, because the VideoHistory constructor opens its database through
		// getContext, which returns this field.
		instance = this;
		FileUtils.cachePath = getCacheDir() + "/images";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup leaves "", so the about screen shows just "V".
			versionName = "";
		}
		favoriteManager = new FavoriteManager(this);
		videoHistory = new VideoHistory();
	}

	public static MainApp getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * Makes the view as wide as the screen and w:h high; a 0 size takes the screen's own height.
	 */
	public static void adjustImageView(Activity activity, ImageView view, int w, int h) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = dm.widthPixels;
		// With w 16, h 9 and a width of 1080 px, the height is 1080 * 9 / 16 = 607, because
		// integer division drops the half.
		lp.height = (w > 0 && h > 0) ? dm.widthPixels * h / w : dm.heightPixels;
		view.setLayoutParams(lp);
	}
}
