/*
 * Keeps the played-video list both in memory and in a history table, and each method opens and
 * closes the database. The constructor loads all rows newest first. add writes one row and bumps
 * user_version in a transaction, then moves the article to the front of the memory list. values
 * and read map an ArticleInfo to and from the shared columns that FavoriteManager also uses.
 */
package com.liux.app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.liux.app.MainApp;
import com.liux.app.json.ArticleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The played videos, newest first, stored in history.db. Every add bumps the database's
 * user_version; an instance knows the version it last read or wrote.
 */
public class VideoHistory {
	/** The article columns, shared with the favorites table. */
	static final String COLUMNS = "id TEXT PRIMARY KEY, title TEXT, url TEXT, img TEXT, author TEXT, posttime TEXT, comment TEXT, videourl TEXT";
	private final List<ArticleInfo> list = new ArrayList<ArticleInfo>();
	private int version;

	public VideoHistory() {
		// MainApp's instance must already be set, since open gets the database path through
		// MainApp.getContext.
		try (SQLiteDatabase db = open();
				Cursor c = db.rawQuery("SELECT * FROM history ORDER BY played DESC, rowid DESC", null)) {
			while (c.moveToNext())
				list.add(read(c, new ArticleInfo()));
			version = db.getVersion();
		}
	}

	private static SQLiteDatabase open() {
		File f = MainApp.getContext().getDatabasePath("history.db");
		// The parent directory is created before SQLite opens or creates the file.
		f.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS history(" + COLUMNS + ", played INTEGER)");
		return db;
	}

	/** Records a as played now. */
	public synchronized void add(ArticleInfo a) {
		try (SQLiteDatabase db = open()) {
			ContentValues v = values(a);
			v.put("played", System.currentTimeMillis());
			db.beginTransaction();
			try {
				db.insertWithOnConflict("history", null, v, SQLiteDatabase.CONFLICT_REPLACE);
				// A stored version of 4 becomes 5, and the insert and the bump commit together or
				// not at all.
				version = db.getVersion() + 1;
				db.setVersion(version);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
		// Every entry with this id is removed, walking backward so removals don't shift indexes
		// not yet visited. The article then goes first, matching the played DESC order.
		for (int i = list.size() - 1; i >= 0; i--)
			if (list.get(i).id.equals(a.id))
				list.remove(i);
		list.add(0, a);
	}

	public synchronized List<ArticleInfo> getAll() {
		// Returns a copy, so callers can iterate while add changes the list.
		return new ArrayList<ArticleInfo>(list);
	}

	public int getVersion() {
		return version;
	}

	static ContentValues values(ArticleInfo a) {
		ContentValues v = new ContentValues();
		v.put("id", a.id);
		v.put("title", a.title);
		v.put("url", a.url);
		v.put("img", a.img);
		v.put("author", a.author);
		v.put("posttime", a.posttime);
		v.put("comment", a.comment);
		v.put("videourl", a.videourl);
		return v;
	}

	/** Fills a from the first eight (article) columns of c. */
	static <T extends ArticleInfo> T read(Cursor c, T a) {
		a.id = c.getString(0);
		a.title = c.getString(1);
		a.url = c.getString(2);
		a.img = c.getString(3);
		a.author = c.getString(4);
		a.posttime = c.getString(5);
		a.comment = c.getString(6);
		a.videourl = c.getString(7);
		return a;
	}
}
