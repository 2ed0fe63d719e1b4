/*
 * A plain holder; ArticleLoader fetches pages as url + "&page=n" and names its cache file after
 * url.
 */
package com.liux.app.json;

/** A channel: its id, list url and name. */
public class ChannelInfo {
	public int id;
	public String url;
	public String name;
}
