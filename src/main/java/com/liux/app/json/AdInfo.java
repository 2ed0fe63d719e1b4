/*
 * Built from one JSON object; optString turns missing keys into empty strings.
 */
package com.liux.app.json;

import org.json.JSONObject;

/** The start screen's ad: image and the link it opens. */
public class AdInfo {
	public String image, type, url;

	public static AdInfo parse(JSONObject o) {
		AdInfo a = new AdInfo();
		a.image = o.optString("image");
		a.type = o.optString("type");
		a.url = o.optString("url");
		return a;
	}
}
