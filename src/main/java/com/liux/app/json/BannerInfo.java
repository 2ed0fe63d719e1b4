/*
 * Turns JSON objects and arrays into BannerInfo records; parseList walks an array, skips entries
 * that are not objects and parses the rest with parse.
 */
package com.liux.app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A banner (or a family app): title, image and the link it opens. */
public class BannerInfo {
	public String title, img, type, url;

	/**
	 * Absent keys give empty strings through optString rather than failing.
	 */
	public static BannerInfo parse(JSONObject o) {
		BannerInfo b = new BannerInfo();
		b.title = o.optString("title");
		b.img = o.optString("img");
		b.type = o.optString("type");
		b.url = o.optString("url");
		return b;
	}

	/** The banners of a json array (none for null). */
	public static List<BannerInfo> parseList(JSONArray a) {
		List<BannerInfo> l = new ArrayList<BannerInfo>();
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (o != null)
				l.add(parse(o));
		}
		return l;
	}
}
