/*
 * Adds only the saving channel's id and name to the ArticleInfo fields it inherits.
 */
package com.liux.app.json;

/** A stored favorite: the article and the channel it was saved from. */
public class FavoriteInfo extends ArticleInfo {
	public int channelId;
	public String channelName;
}
