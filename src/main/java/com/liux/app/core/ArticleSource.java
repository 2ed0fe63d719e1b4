/*
 * Indexed article list that SearchLoader implements; get takes 0 to size() - 1.
 */
package com.liux.app.core;

import com.liux.app.json.ArticleInfo;

/** A list of articles an adapter shows. */
public interface ArticleSource {
	int size();

	ArticleInfo get(int i);
}
