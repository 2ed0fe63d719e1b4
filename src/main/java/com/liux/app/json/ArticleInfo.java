/*
 * Maps article JSON onto public string fields: parse reads one object and parseList reads one
 * array.
 */
package com.liux.app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One article or video of a list. */
public class ArticleInfo {
	public String id, title, url, img, author, posttime, comment, videourl;

	public static ArticleInfo parse(JSONObject o) {
		ArticleInfo a = new ArticleInfo();
		// optString turns a missing key into "", so an absent field is read as empty rather than
		// null.
		a.id = o.optString("id");
		a.title = o.optString("title");
		a.url = o.optString("url");
		a.img = o.optString("img");
		a.author = o.optString("author");
		a.posttime = o.optString("posttime");
		a.comment = o.optString("comment");
		a.videourl = o.optString("videourl");
		return a;
	}

	/** The articles of a json array (none for null). */
	public static List<ArticleInfo> parseList(JSONArray a) {
		List<ArticleInfo> l = new ArrayList<ArticleInfo>();
		for (int i = 0; a != null && i < a.length(); i++) {
			// Entries that aren't objects are skipped, so [ {..}, 3 ] gives one article.
			JSONObject o = a.optJSONObject(i);
			if (o != null)
				l.add(parse(o));
		}
		return l;
	}
}
