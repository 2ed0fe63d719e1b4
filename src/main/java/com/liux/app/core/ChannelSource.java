/*
 * Indexed favorite list that FavoriteManager implements over its current snapshot.
 */
package com.liux.app.core;

import com.liux.app.json.FavoriteInfo;

/** A list of favorites an adapter shows. */
public interface ChannelSource {
	int size();

	FavoriteInfo getFavorite(int i);
}
