/*
 * Loads the banner list and an optional ad from one JSON answer with "banners" and "ad" keys.
 * fetchBanners tries the network and falls back to the cache. Both paths go through parse, which
 * also replaces the ad, so getAd reflects the last answer parsed.
 */
package com.liux.app.data;

import android.content.Context;

import com.liux.app.json.AdInfo;
import com.liux.app.json.BannerInfo;
import com.liux.app.util.FileUtils;
import com.liux.app.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The banners and the ad of the index url, cached in getFilesDir()/banners.json. */
public class BannerLoader {
	private final String url;
	private final File cache;
	private AdInfo ad;

	public BannerLoader(Context context, String url) {
		this.url = url;
		cache = new File(context.getFilesDir(), "banners.json");
	}

	/** The cached banners, empty when none. */
	public List<BannerInfo> getBanners() {
		try {
			return parse(FileUtils.readText(cache));
		} catch (IOException | JSONException e) {
			return new ArrayList<BannerInfo>();
		}
	}

	/** The banners from the server (cached), or the cached ones when that fails. */
	public List<BannerInfo> fetchBanners() {
		try {
			String s = HttpUtils.get(url);
			List<BannerInfo> l = parse(s);
			// The cache is written only after the answer has parsed, so a bad answer never
			// replaces a good one.
			FileUtils.writeText(cache, s);
			return l;
		} catch (IOException | JSONException e) {
			// The fallback reparses the cache, so the ad also reverts to the cached one.
			return getBanners();
		}
	}

	/** The ad of the last answer read, null when none. */
	public AdInfo getAd() {
		return ad;
	}

	private List<BannerInfo> parse(String s) throws JSONException {
		JSONObject o = new JSONObject(s);
		JSONObject a = o.optJSONObject("ad");
		ad = a == null ? null : AdInfo.parse(a);
		return BannerInfo.parseList(o.optJSONArray("banners"));
	}
}
