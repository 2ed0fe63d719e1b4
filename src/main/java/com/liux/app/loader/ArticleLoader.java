/*
 * Keeps one channel's article list: load prefers the cached first page, refresh refetches page 1
 * and rewrites the cache, and loadMore fetches the next page and merges it by article id. The page
 * counter holds the last page fetched, so load or refresh must succeed before loadMore asks for
 * page 2. The cache file's modification time drives canRefresh and isStale.
 */
package com.liux.app.loader;

import android.content.Context;

import com.liux.app.json.ArticleInfo;
import com.liux.app.json.ChannelInfo;
import com.liux.app.util.FileUtils;
import com.liux.app.util.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A channel's articles, fetched page by page from channel.url + "&page=n". The first page is cached
 * under getFilesDir(); the cache file's age is the time since the last fetch.
 */
public class ArticleLoader {
	/**
	 * Minimum cache age in milliseconds before canRefresh allows another fetch: one minute.
	 */
	static final long REFRESH_INTERVAL = 60 * 1000L;
	static final long STALE_AGE = 30 * 60 * 1000L;

	/** How many articles the last loadMore() appended. */
	public int newItemCount;
	private final ChannelInfo channel;
	private final File cache;
	/** Replaced whole, never changed in place, so the UI can read it while a task loads. */
	private volatile List<ArticleInfo> items = new ArrayList<ArticleInfo>();
	private int page;

	public ArticleLoader(Context context, ChannelInfo channel) {
		this.channel = channel;
		// One file per channel url, named by the hex of the url's hashCode.
		cache = new File(context.getFilesDir(), "article_" + Integer.toHexString(channel.url.hashCode()) + ".json");
	}

	/** The cached first page, else the first page from the server. */
	public boolean load() {
		if (cache.exists()) {
			try {
				items = ArticleInfo.parseList(new JSONArray(FileUtils.readText(cache)));
				page = 1;
				return true;
			} catch (IOException | JSONException e) {
				// unreadable cache: fetch anew
			}
		}
		return refresh();
	}

	/** The first page anew, replacing the list. */
	public boolean refresh() {
		try {
			JSONArray a = fetch(1);
			List<ArticleInfo> l = ArticleInfo.parseList(a);
			// The cache is written before items is replaced, so a failed write returns false and
			// keeps the old list and page; a successful write also resets the cache's age.
			FileUtils.writeText(cache, a.toString());
			items = l;
			page = 1;
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	/** The next page, appending the articles not listed yet. */
	public boolean loadMore() {
		try {
			List<ArticleInfo> l = ArticleInfo.parseList(fetch(page + 1));
			// Advanced only after the page was fetched and parsed, so a failed load retries the
			// same page next time.
			page++;
			List<ArticleInfo> all = new ArrayList<ArticleInfo>(items);
			Set<String> ids = new HashSet<String>();
			for (ArticleInfo a : all)
				ids.add(a.id);
			// Set.add is false for an id already listed; e.g. ids a, b, c and a page of c, d
			// append only d, giving newItemCount 1.
			for (ArticleInfo a : l)
				if (ids.add(a.id))
					all.add(a);
			newItemCount = all.size() - items.size();
			items = all;
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	private JSONArray fetch(int n) throws IOException, JSONException {
		return new JSONObject(HttpUtils.get(channel.url + "&page=" + n)).getJSONArray("items");
	}

	/** Whether a refresh may fetch: nothing fetched within REFRESH_INTERVAL. */
	public boolean canRefresh() {
		return age() > REFRESH_INTERVAL;
	}

	/** Whether the cached list is missing or older than 30 minutes. */
	public boolean isStale() {
		return age() > STALE_AGE;
	}

	private long age() {
		// A missing cache counts as infinitely old, so canRefresh and isStale are both true.
		return cache.exists() ? System.currentTimeMillis() - cache.lastModified() : Long.MAX_VALUE;
	}

	public int size() {
		return items.size();
	}

	public ArticleInfo getArticle(int i) {
		return items.get(i);
	}

	public ChannelInfo getChannel() {
		return channel;
	}
}
