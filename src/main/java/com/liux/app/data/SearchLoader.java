/*
 * Pages through search results: search fetches page 1 and replaces the list, and loadNextPage
 * fetches the following page and appends it. Keyword and page change only after a fetch succeeds.
 * A failure therefore keeps the earlier results, and the next call retries the same page.
 */
package com.liux.app.data;

import android.content.Context;

import com.liux.app.core.ArticleSource;
import com.liux.app.json.ArticleInfo;
import com.liux.app.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The articles found for a keyword, page by page from url + keyword + "&page=n". */
public class SearchLoader implements ArticleSource {
	private final String url;
	/** Replaced whole, never changed in place. */
	private volatile List<ArticleInfo> items = new ArrayList<ArticleInfo>();
	private String keyword;
	private int page;

	public SearchLoader(Context context, String url) {
		this.url = url;
	}

	/** The first page for keyword, replacing the list (an empty result is a success). */
	public boolean search(String keyword) {
		try {
			items = fetch(keyword, 1);
			this.keyword = keyword;
			page = 1;
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	/** Appends the next page; false on failure or when there is no more. */
	public boolean loadNextPage() {
		if (keyword == null)
			return false;
		try {
			List<ArticleInfo> l = fetch(keyword, page + 1);
			if (l.isEmpty())
				return false;
			page++;
			// The old items go in front of the fetched page in a new list, and then the field is
			// swapped, so readers never see a half-built list. 20 items plus a page of 10 give 30.
			l.addAll(0, items);
			items = l;
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	private List<ArticleInfo> fetch(String k, int n) throws IOException, JSONException {
		// url must end where the encoded keyword belongs, since the keyword is appended to it
		// directly.
		String s = HttpUtils.get(url + URLEncoder.encode(k, "UTF-8") + "&page=" + n);
		return ArticleInfo.parseList(new JSONObject(s).getJSONArray("items"));
	}

	public int size() {
		return items.size();
	}

	public ArticleInfo get(int i) {
		return items.get(i);
	}
}
