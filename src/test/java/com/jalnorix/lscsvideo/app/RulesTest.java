/*
 * Checks the classes the screens rest on, without any activity: ArticleLoader's cache freshness,
 * paging and failure handling, SearchLoader's last page, FavoriteManager's channel filter,
 * ConfigManager's install and update, ImageLoader's modes and tag check, and FileUtils.formatSize.
 * Server behaviour comes from AppTestBase's server and its failing flag. Cache ages are set by
 * backdating files in the app's files directory.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.liux.app.data.ConfigManager;
import com.liux.app.data.FavoriteManager;
import com.liux.app.data.SearchLoader;
import com.liux.app.json.ChannelInfo;
import com.liux.app.json.FavoriteInfo;
import com.liux.app.loader.ArticleLoader;
import com.liux.app.loader.ImageLoader;
import com.liux.app.util.BaseConfig;
import com.liux.app.util.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** The rules the screens rest on: loaders, favorites filter, config, images, sizes. */
public class RulesTest extends AppTestBase {
	final Context app = RuntimeEnvironment.getApplication();
	static final String IMG = "http://www.videoportal.example/images/";
	/**
	 * A 1×1 placeholder that the image tests compare by identity, so they can tell it was never
	 * replaced.
	 */
	final Bitmap ph = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

	/** ArticleLoader cache, paging, age and failure; SearchLoader's end. */
	@Test
	public void loaders() throws Exception {
		ChannelInfo ch = new ChannelInfo();
		ch.url = "http://www.videoportal.example/api/gg/cat/?g=x&id=热门视频";
		ArticleLoader l = new ArticleLoader(app, ch);
		// Before any load, the loader is both stale and refreshable.
		assertTrue(l.isStale() && l.canRefresh());
		assertTrue(l.load());
		assertEquals(10, l.size());
		// Right after loading, the cache is fresh: neither stale nor refreshable.
		assertFalse(l.isStale() || l.canRefresh());
		File cache = app.getFilesDir().listFiles((d, n) -> n.startsWith("article_"))[0];
		// At 120 s old the cache can refresh but is not stale, and at 1,900 s it is stale, so the
		// two age limits lie between these values.
		cache.setLastModified(System.currentTimeMillis() - 120_000);
		assertTrue(l.canRefresh() && !l.isStale());
		cache.setLastModified(System.currentTimeMillis() - 1_900_000);
		assertTrue(l.isStale());
		// Overwriting the cache with one item shows that a new loader reads the file rather than
		// the server.
		FileUtils.writeText(cache, "[{\"id\":\"v011\"}]");
		l = new ArticleLoader(app, ch);
		assertTrue(l.load());
		assertEquals(1, l.size());
		// loadMore appends v012 after the cached v011, one new item. A second call still succeeds
		// but adds none.
		assertTrue(l.loadMore());
		assertEquals(1, l.newItemCount);
		assertEquals("v012", l.getArticle(1).id);
		assertTrue(l.loadMore());
		assertEquals(0, l.newItemCount);
		server.failing = true;
		// refresh returns false, so loadMore runs too, and both fail. The two items already held
		// stay.
		assertFalse(l.refresh() || l.loadMore());
		assertEquals(2, l.size());
		server.failing = false;
		assertTrue(l.refresh());
		// A working refresh replaces the list with the server's first page of ten.
		assertEquals(10, l.size());
		SearchLoader s = new SearchLoader(app, "http://www.videoportal.example/api/gg/search/?q=");
		// The search finds three results, and since there is no further page, loadNextPage reports
		// false.
		assertTrue(s.search("天梯"));
		assertFalse(s.loadNextPage());
		assertEquals(3, s.size());
	}

	/** FavoriteManager lists only the set channels; refresh counts the newly listed. */
	@Test
	public void favoriteFilter() {
		FavoriteManager fm = new FavoriteManager(app);
		fm.add(fav("a", 1));
		fm.add(fav("b", 999));
		// a is in channel 1 and b in channel 999. With channel ids 1 and 2 set, only a is listed.
		fm.setChannelIds(1, 2);
		assertTrue(fm.loadLocal());
		assertEquals(1, fm.size());
		fm.add(fav("c", 2));
		fm.add(fav("d", 3));
		// c (channel 2) is new and listed, and d (channel 3) is filtered out, so addedCount is 1
		// and c comes before a.
		assertTrue(fm.refresh());
		assertEquals(1, fm.addedCount);
		assertEquals("c", fm.getFavorite(0).id);
		assertEquals("a", fm.getFavorite(1).id);
	}

	static FavoriteInfo fav(String id, int channel) {
		FavoriteInfo f = new FavoriteInfo();
		f.id = id;
		f.channelId = channel;
		return f;
	}

	/** ConfigManager installs the bundled config, loads it and updates it from the server. */
	@Test
	public void config() throws Exception {
		AppConfig.configure();
		ConfigManager cm = new ConfigManager(app);
		// Before install, there is neither an installed config nor a cache to load.
		assertFalse(cm.isInstalled() || cm.loadCache());
		cm.install();
		assertTrue(cm.isInstalled() && cm.loadCache());
		assertEquals("应用家族", cm.info.family_title);
		server.failing = true;
		// A failing server makes update return false. The later successful update replaces the
		// bundled title and brings two family entries.
		assertFalse(cm.update());
		server.failing = false;
		assertTrue(cm.update() && cm.loadCache());
		assertEquals("更多应用", cm.info.family_title);
		assertEquals(2, cm.info.family.size());
	}

	/** ImageLoader: "always" loads and marks, a changed tag is not set, "never" keeps the placeholder. */
	@Test
	public void imageLoader() throws Exception {
		ImageLoader il = ImageLoader.getInstance(app);
		BaseConfig.getInstance().putString("image_load", "always");
		// view() prefixes bare names with IMG, so this fetches banner1.png from the test server.
		ImageView a = view("banner1.png");
		il.display(a, ph);
		// The loader marks a finished view with a loaded tag under the articleThumbnail key, which
		// view() also sets as the view id.
		waitFor(() -> "loaded".equals(a.getTag(R.id.articleThumbnail)));
		assertTrue(shown(a) != ph);
		// A socket that accepts connections but never answers holds loader threads. Two requests
		// to it occupy two of the three.
		try (ServerSocket hold = new ServerSocket(0)) {
			// The 10 s timeout makes accept throw if a request never arrives, so the test fails
			// instead of hanging.
			hold.setSoTimeout(10000);
			il.display(view("http://127.0.0.1:" + hold.getLocalPort() + "/1"), null);
			il.display(view("http://127.0.0.1:" + hold.getLocalPort() + "/2"), null);
			// Both accepts returning means both requests are open and blocked.
			Socket s1 = hold.accept(), s2 = hold.accept();
			ImageView s = view("banner2.png");
			il.display(s, ph);
			// The tag changes while banner2's task is queued. The loader must see the mismatch and
			// leave the placeholder without a loaded mark.
			s.setTag("other");
			afterQueued(il);
			assertSame(ph, shown(s));
			assertNull(s.getTag(R.id.articleThumbnail));
			// With never, display keeps the placeholder and marks nothing.
			BaseConfig.getInstance().putString("image_load", "never");
			ImageView n = view("ad.png");
			il.display(n, ph);
			afterQueued(il);
			assertSame(ph, shown(n));
			assertNull(n.getTag(R.id.articleThumbnail));
			// Closing the sockets releases the two held threads.
			s1.close();
			s2.close();
		}
	}

	/** With two of the three loader threads held, a disk image shown means the tasks queued before it are done. */
	void afterQueued(ImageLoader il) {
		// Clearing the memory cache makes the banner1 request go through a loader thread. On the
		// one free thread, it runs after the tasks queued before it.
		ImageLoader.clearMemory();
		ImageView d = view("banner1.png");
		il.display(d, ph);
		waitFor(() -> "loaded".equals(d.getTag(R.id.articleThumbnail)));
	}

	ImageView view(String url) {
		ImageView v = new ImageView(app);
		v.setId(R.id.articleThumbnail);
		// Full http addresses are kept as they are. Bare names get IMG prepended, e.g. banner1.png
		// becomes IMG + "banner1.png".
		v.setTag(url.startsWith("http") ? url : IMG + url);
		return v;
	}

	static Bitmap shown(ImageView v) {
		// Casts to BitmapDrawable, so it fails on a view showing any other drawable.
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	/** formatSize: bytes, KB and MB with two decimals. */
	@Test
	public void formatSize() {
		// 1023 stays in bytes. 1024 is 1.00KB; 1536 is 1.5 × 1024, so 1.50KB; and 3 << 20 is 3 ×
		// 1,048,576, so 3.00MB.
		assertEquals("1023B", FileUtils.formatSize(1023));
		assertEquals("1.00KB", FileUtils.formatSize(1024));
		assertEquals("1.50KB", FileUtils.formatSize(1536));
		assertEquals("3.00MB", FileUtils.formatSize(3 << 20));
	}
}
