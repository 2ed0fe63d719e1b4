/*
 * Drives the six category tiles on the home screen, the channel list screen they open, and the
 * article screen, under Robolectric. Each screen is checked by the intent it starts or by the
 * views it fills. Each test begins with startHome, and later steps read the activity that the
 * earlier step launched, so the intent extras are what links one screen to the next. BaseConfig
 * values are written before the screen that reads them starts.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.ArticleActivity2;
import com.liux.app.MainApp;
import com.liux.app.util.BaseConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The category tiles, the channel screen and the article screen. */
public class ChannelScreenTest extends AppTestBase {

	/** Each tile opens the channel screen with its id, type and title. */
	@Test
	public void categoryTiles() {
		HomeActivity home = startHome();
		// tiles, types and titles are parallel arrays: index i gives a tile's view id, the
		// Channel_Url text it must send, and its title string.
		int[] tiles = { R.id.first_thumb, R.id.second_thumb, R.id.third_thumb, R.id.fourth_thumb,
				R.id.fifth_thumb, R.id.sixth_thumb };
		String[] types = { "新闻资讯", "玩转炉石", "每日一卡", "牌组推荐", "攻略心得", "卡牌数据" };
		int[] titles = { R.string.guide_toxinwen, R.string.guide_towanzhuan, R.string.guide_toeverydaycard,
				R.string.guide_todeck, R.string.guide_totactics, R.string.guide_tocardinfo };
		for (int i = 0; i < 6; i++) {
			tap(home.videoView.getRootView().findViewById(tiles[i]));
			Intent in = shadowOf(home).getNextStartedActivity();
			assertEquals(PageZiliaoActivity.class.getName(), in.getComponent().getClassName());
			// Channel ids run from 11 in tile order, so the sixth tile (i = 5) must send 16. The
			// default of 0 makes a missing extra fail.
			assertEquals(11 + i, in.getIntExtra("Channel_ID", 0));
			// The Channel_Url extra carries the category name, not an address.
			assertEquals(types[i], in.getStringExtra("Channel_Url"));
			assertEquals(home.getString(titles[i]), in.getStringExtra("Channel_title"));
		}
	}

	/** Title, banner strip with its image, server list, refresh and paging toasts, an article opens ArticleActivity2, Back closes. */
	@Test
	public void channelScreen() {
		// Images are set to load always, so the first child of the banner strip can receive a
		// BitmapDrawable further down.
		BaseConfig.getInstance().putString("image_load", "always");
		HomeActivity home = startHome();
		// The test waits for the shared banner loader to hold banners before it opens the channel
		// screen, whose strip and indicator are then checked.
		waitFor(() -> !MainApp.getInstance().bannerLoader.getBanners().isEmpty());
		tap(home.videoView.getRootView().findViewById(R.id.first_thumb));
		PageZiliaoActivity page = next(home, PageZiliaoActivity.class);
		assertEquals("新闻资讯", page.titleView.getText().toString());
		waitFor(() -> page.adapter.getCount() == 3);
		waitFor(() -> ((ImageView) page.bannerFlow.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
		// Two indicator dots, one for each of the two banner titles listed next.
		assertEquals(2, page.bannerIndicator.getChildCount());
		List<String> banners = Arrays.asList("新版本专题", "赛事直播入口");
		String first = page.bannerTitle.getText().toString();
		assertTrue(banners.contains(first));
		// Advancing the main looper by 6 s must rotate the strip. The title has to change and
		// still be one of the two banners, so the rotation interval is under 6 s.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertNotEquals(first, page.bannerTitle.getText().toString());
		assertTrue(banners.contains(page.bannerTitle.getText().toString()));
		// Neither refresh nor paging finds anything new from the test server, so each ends in its
		// "nothing" toast.
		pullDown(page.listView);
		waitForToast(page.getString(R.string.refreshNoPlus));
		tapFooter(page.listView);
		waitForToast(page.getString(R.string.load_more_not));
		clickItem(page.listView, 0);
		Intent in = shadowOf(page).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), in.getComponent().getClassName());
		// The clicked row's position travels as the position extra. The default of -1 exposes a
		// missing extra.
		assertEquals(0, in.getIntExtra("position", -1));
		tap(page.findViewById(R.id.topButton));
		assertTrue(page.isFinishing());
	}

	/** The article screen shows the title and the page at the stored font size. */
	@Test
	public void articleScreen() {
		HomeActivity home = startHome();
		// font_size is written after home starts but before the article opens. Its value large
		// must come out as a text zoom of 115.
		BaseConfig.getInstance().putString("font_size", "large");
		// Row 2 of the home list is an article, so it opens ArticleActivity rather than a player.
		clickItem(home.homeView.listView, 2);
		ArticleActivity article = next(home, ArticleActivity.class);
		assertEquals("炉石新版本前瞻", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
		WebView web = article.findViewById(R.id.article_web);
		assertEquals("http://www.videoportal.example/article/v003.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(115, web.getSettings().getTextZoom());
	}
}
