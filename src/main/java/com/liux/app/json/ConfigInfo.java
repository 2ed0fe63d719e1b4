/*
 * Reads the config JSON into one ConfigInfo: numbers and strings through opt getters, the bgcolors
 * array entry by entry, and the family array through BannerInfo.parseList, so a missing key leaves
 * a zero, an empty string or an empty list instead of failing.
 */
package com.liux.app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The app's config as served by the config url. */
public class ConfigInfo {
	public int pages;
	/**
	 * Initialised so a ConfigInfo built without parse has no null lists.
	 */
	public List<String> bgcolors = new ArrayList<String>();
	public String indeximgsize = "", listimgsize = "", search_url = "", family_title = "", notice = "";
	public List<BannerInfo> family = new ArrayList<BannerInfo>();

	public static ConfigInfo parse(JSONObject o) {
		ConfigInfo c = new ConfigInfo();
		c.pages = o.optInt("pages");
		JSONArray a = o.optJSONArray("bgcolors");
		for (int i = 0; a != null && i < a.length(); i++)
			c.bgcolors.add(a.optString(i));
		c.indeximgsize = o.optString("indeximgsize");
		c.listimgsize = o.optString("listimgsize");
		c.search_url = o.optString("search_url");
		c.family_title = o.optString("family_title");
		c.notice = o.optString("notice");
		c.family = BannerInfo.parseList(o.optJSONArray("family"));
		return c;
	}
}
