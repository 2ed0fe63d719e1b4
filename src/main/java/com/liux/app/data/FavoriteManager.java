/*
 * Stores favorites in a SQLite table keyed by article id, with the article columns shared from
 * VideoHistory plus channel and add time. add, remove and the lookups act on the database at once,
 * while size and getFavorite read an in-memory snapshot filtered by setChannelIds. Only refresh
 * rebuilds that snapshot, so a change reaches the shown list only after the next refresh.
 */
package com.liux.app.data;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.liux.app.core.ChannelSource;
import com.liux.app.json.FavoriteInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stored favorites (favorites.db). The list shown holds those of the channels set by
 * setChannelIds, newest first; it changes only in loadLocal() and refresh().
 */
public class FavoriteManager extends SQLiteOpenHelper implements ChannelSource {
	/** How many favorites the last refresh() brought into the list. */
	public int addedCount;
	/**
	 * Empty by default, which means no filter.
	 */
	private int[] channelIds = new int[0];
	/** Replaced whole, never changed in place. */
	private volatile List<FavoriteInfo> list = new ArrayList<FavoriteInfo>();

	public FavoriteManager(Context context) {
		super(context, "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column indexes follow this order: 0 to 7 are the article fields, 8 is channelId, 9 is
		// channelName and 10 is added. refresh reads 8 and 9 by position.
		db.execSQL("CREATE TABLE favorites(" + VideoHistory.COLUMNS
				+ ", channelId INTEGER, channelName TEXT, added INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Moving to a new schema version discards every stored favorite.
		db.execSQL("DROP TABLE IF EXISTS favorites");
		onCreate(db);
	}

	public boolean add(FavoriteInfo f) {
		ContentValues v = VideoHistory.values(f);
		v.put("channelId", f.channelId);
		v.put("channelName", f.channelName);
		v.put("added", System.currentTimeMillis());
		try {
			// With id as the primary key, saving an article again replaces its row and its added
			// time, so it moves to the top.
			return getWritableDatabase().insertWithOnConflict("favorites", null, v, SQLiteDatabase.CONFLICT_REPLACE) != -1;
		} catch (SQLException e) {
			return false;
		}
	}

	public boolean remove(FavoriteInfo f) {
		try {
			return getWritableDatabase().delete("favorites", "id=?", new String[] { f.id }) > 0;
		} catch (SQLException e) {
			return false;
		}
	}

	public boolean contains(String id) {
		return first("SELECT 1 FROM favorites WHERE id=?", id) != null;
	}

	/** The channel the article was saved from, 0 if it is no favorite. */
	public int getChannelId(String articleId) {
		String s = first("SELECT channelId FROM favorites WHERE id=?", articleId);
		return s == null ? 0 : Integer.parseInt(s);
	}

	/** The stored name of the channel, "" if none. */
	public String getChannelName(int channelId) {
		// Any stored row of that channel with a non-null name supplies the answer.
		String s = first("SELECT channelName FROM favorites WHERE channelId=? AND channelName IS NOT NULL",
				String.valueOf(channelId));
		return s == null ? "" : s;
	}

	private String first(String sql, String arg) {
		try (Cursor c = getReadableDatabase().rawQuery(sql, new String[] { arg })) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	/** The channels whose favorites the list shows (none given: all). */
	public void setChannelIds(int... ids) {
		channelIds = ids;
	}

	public boolean loadLocal() {
		// Same as refresh, so the first load counts every favorite as added.
		return refresh();
	}

	/** Reloads the list from the store; addedCount = favorites that were not listed before. */
	public boolean refresh() {
		StringBuilder sql = new StringBuilder("SELECT * FROM favorites");
		String[] args = new String[channelIds.length];
		for (int i = 0; i < args.length; i++) {
			args[i] = String.valueOf(channelIds[i]);
			// With ids 11 and 12 this builds "SELECT * FROM favorites WHERE channelId IN (?,?)
			// ORDER BY added DESC, rowid DESC", where rowid breaks ties in add time.
			sql.append(i == 0 ? " WHERE channelId IN (?" : ",?");
		}
		sql.append(args.length > 0 ? ")" : "").append(" ORDER BY added DESC, rowid DESC");
		List<FavoriteInfo> l = new ArrayList<FavoriteInfo>();
		try (Cursor c = getReadableDatabase().rawQuery(sql.toString(), args)) {
			while (c.moveToNext()) {
				FavoriteInfo f = VideoHistory.read(c, new FavoriteInfo());
				f.channelId = c.getInt(8);
				f.channelName = c.getString(9);
				l.add(f);
			}
		} catch (SQLException e) {
			// On failure the list and addedCount keep their previous values.
			return false;
		}
		Set<String> old = new HashSet<String>();
		for (FavoriteInfo f : list)
			old.add(f.id);
		// Only new ids are counted: old {a, b} and new {c, a} give 1, and removals never lower the
		// count.
		addedCount = 0;
		for (FavoriteInfo f : l)
			if (!old.contains(f.id))
				addedCount++;
		// The list is swapped in one assignment, so readers on other threads see either the whole
		// old list or the whole new one.
		list = l;
		return true;
	}

	public int size() {
		return list.size();
	}

	public FavoriteInfo getFavorite(int i) {
		return list.get(i);
	}
}
