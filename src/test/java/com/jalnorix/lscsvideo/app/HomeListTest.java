/*
 * Exercises the home list of HomeActivity: footer paging and pull-down refresh against the test
 * server, including its failing mode, opening video and article rows, the favorite star, and the
 * category panel. Whether a refresh reaches the server depends on the age of the article_ cache
 * files, so ageCache backdates them. State shared across steps lives in MainApp's videoHistory and
 * favoriteManager and in the server's failing flag, which each test sets back before it ends.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.MainApp;
import com.liux.app.data.FavoriteManager;
import com.liux.app.json.FavoriteInfo;

import org.junit.Test;

import java.io.File;

/** The home list: paging, opening items, the star, the category buttons. */
public class HomeListTest extends AppTestBase {

	/**
	 * Backdates every article_ cache file by two minutes. RulesTest shows this age makes a loader
	 * refreshable but not stale, so the next pull-down contacts the server instead of reporting
	 * nothing newer.
	 */
	private static void ageCache(HomeActivity home) {
		for (File f : home.getFilesDir().listFiles())
			if (f.getName().startsWith("article_"))
				f.setLastModified(System.currentTimeMillis() - 120000);
	}

	/** The footer pages on, pull-down refreshes or says nothing newer, failures toast. */
	@Test
	public void paging() {
		HomeActivity home = startHome();
		CategoryPageView v = home.homeView;
		// The first page holds ten items. The footer adds the second page's two, hence a count of
		// 12 and the 2 in the toast.
		assertEquals(10, v.listAdapter.getCount());
		tapFooter(v.listView);
		waitForToast(home.getString(R.string.load_more_number, 2));
		assertEquals(12, v.listAdapter.getCount());
		pullDown(v.listView);
		// Right after loading, the cache is fresh, so pull-down only reports that nothing is
		// newer.
		waitForToast(home.getString(R.string.refreshNoPlus));
		// Without aging the cache first, the failing server would never be asked, and the
		// refresh_fail toast could not appear.
		ageCache(home);
		server.failing = true;
		pullDown(v.listView);
		waitForToast(home.getString(R.string.refresh_fail));
		tapFooter(v.listView);
		waitForToast(home.getString(R.string.load_fail));
		server.failing = false;
		pullDown(v.listView);
		// Once the server works again, a refresh replaces the list with the first page, so the
		// count goes back to 10 rather than 12.
		waitFor(() -> v.listAdapter.getCount() == 10);
	}

	/** A video item goes into the history and plays; an article item opens ArticleActivity. */
	@Test
	public void openItem() {
		HomeActivity home = startHome();
		clickItem(home.homeView.listView, 0);
		assertEquals("v001", MainApp.getInstance().videoHistory.getAll().get(0).id);
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("video/*", i.getType());
		assertEquals("http://www.videoportal.example/video/v001.mp4", i.getDataString());
		clickItem(home.homeView.listView, 2);
		i = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), i.getComponent().getClassName());
		// Row 2 is an article, so it opens ArticleActivity with its position. The history still
		// holds one entry, so articles are not recorded there.
		assertEquals(2, i.getIntExtra("position", -1));
		assertEquals(1, MainApp.getInstance().videoHistory.getAll().size());
	}

	/** The star adds the row to the favorites and marks itself, though a favorite row binds meanwhile; a second tap removes it. */
	@Test
	public void star() {
		HomeActivity home = startHome();
		FavoriteManager fm = MainApp.getInstance().favoriteManager;
		// v002 is made a favorite first, and row 1 is bound right after the tap. This checks that
		// binding a favorite row while the add is under way does not stop row 0's star from being
		// marked.
		FavoriteInfo other = new FavoriteInfo();
		other.id = "v002";
		fm.add(other);
		View star = row(home.homeView.listView, 0).findViewById(R.id.channel_favorite);
		star.performClick();
		row(home.homeView.listView, 1);
		waitForToast("已添加收藏！");
		assertTrue(fm.contains("v001") && star.isSelected());
		// Favorites added from the home list record channel id 1.
		assertEquals(1, fm.getChannelId("v001"));
		tap(star);
		waitForToast("已取消收藏！");
		assertFalse(fm.contains("v001") || star.isSelected());
	}

	/** A category button opens its panel, an entry loads its items, more closes, channel shows history. */
	@Test
	public void categoryButtons() {
		HomeActivity home = startHome();
		CategoryPageView v = home.homeView;
		tap(v.getView().findViewById(R.id.mainCategoryBtn));
		assertEquals(View.VISIBLE, v.categoryPanel.getVisibility());
		assertEquals(View.INVISIBLE, v.homePanel.getVisibility());
		// The panel holds eight category entries. Entry 1 is the weekly top-5 category, whose four
		// items come from the server.
		assertEquals(8, v.categoryContainer.getChildCount());
		TextView top5 = (TextView) v.categoryContainer.getChildAt(1);
		assertEquals("炉石每周top5", top5.getText().toString());
		tap(top5);
		waitFor(() -> v.listView.getAdapter().getCount() == 4);
		assertEquals("每周top5第一期", ((TextView) row(v.listView, 0).findViewById(R.id.channel_title)).getText().toString());
		tap(v.moreButton);
		assertEquals(View.GONE, v.categoryPanel.getVisibility());
		assertEquals(View.VISIBLE, v.homePanel.getVisibility());
		// The channel button hides the home page and shows the channel view with tabIcon2
		// selected. In TabContentTest, btn_favorites is the history tab.
		tap(v.getView().findViewById(R.id.channelBtn));
		assertEquals(View.GONE, v.getView().getVisibility());
		assertEquals(View.VISIBLE, home.channelView.getView().getVisibility());
		assertTrue(home.tabIcon2.isSelected());
		assertTrue(home.channelView.getView().findViewById(R.id.btn_favorites).isSelected());
	}
}
