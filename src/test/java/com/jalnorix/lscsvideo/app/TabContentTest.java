/*
 * Checks TabContentView, the channel page, through its favorites list (btn_articles) and its
 * history list (btn_favorites). Favorites are added by starring home rows. The favorites list
 * shows only those in listed channels, so a favorite in channel 999 never appears. The helpers
 * read a row's title and check that the next intent plays a given video address.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.MainApp;
import com.liux.app.json.FavoriteInfo;

import org.junit.Test;

/** The channel page's favorites and history tabs. */
public class TabContentTest extends AppTestBase {

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.articleTitleText)).getText().toString();
	}

	/**
	 * Consumes the next started intent, so each call checks a different launch.
	 */
	static void assertPlays(HomeActivity home, String url) {
		Intent in = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("video/*", in.getType());
		assertEquals(url, in.getDataString());
	}

	/** Favorites of the listed channels, pull-down reload with the count, a favorite plays, an article favorite opens. */
	@Test
	public void favoritesTab() {
		HomeActivity home = startHome();
		TabContentView tabs = home.channelView;
		tap(row(home.homeView.listView, 0).findViewById(R.id.channel_favorite));
		waitForToast("已添加收藏！");
		// x1 in channel 999 is added directly. The count of 1 below shows the filter drops it.
		FavoriteInfo other = new FavoriteInfo();
		other.id = "x1";
		other.channelId = 999;
		MainApp.getInstance().favoriteManager.add(other);
		tap(tabs.getView().findViewById(R.id.btn_articles));
		waitFor(() -> tabs.favoriteAdapter.getCount() > 0);
		assertEquals(1, tabs.favoriteAdapter.getCount());
		assertEquals("快攻卡组实战演示", title(row(tabs.favoriteList, 0)));
		tap(row(home.homeView.listView, 1).findViewById(R.id.channel_favorite));
		// The test waits for the add to be recorded before pulling down, so the reload can pick it
		// up.
		waitFor(() -> MainApp.getInstance().favoriteManager.contains("v002"));
		pullDown(tabs.favoriteList);
		// The reload reports one added favorite, and the newest, v002, comes first.
		waitForToast(home.getString(R.string.refreshPlusNum, 1));
		assertEquals(2, tabs.favoriteAdapter.getCount());
		assertEquals("天梯传说之路第一期", title(row(tabs.favoriteList, 0)));
		clickItem(tabs.favoriteList, 0);
		assertPlays(home, "http://www.videoportal.example/video/v002.mp4");
		// Playing a favorite also records it in the history.
		assertEquals("v002", MainApp.getInstance().videoHistory.getAll().get(0).id);
		tap(row(home.homeView.listView, 2).findViewById(R.id.channel_favorite));
		waitFor(() -> MainApp.getInstance().favoriteManager.contains("v003"));
		pullDown(tabs.favoriteList);
		// v003, an article, is now first, so tapping it opens ArticleActivity with its title and
		// page.
		waitFor(() -> tabs.favoriteAdapter.getCount() == 3);
		clickItem(tabs.favoriteList, 0);
		ArticleActivity article = next(home, ArticleActivity.class);
		assertEquals("炉石新版本前瞻", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
		assertEquals("http://www.videoportal.example/article/v003.html", shadowOf((WebView) article.findViewById(R.id.article_web)).getLastLoadedUrl());
	}

	/** Empty history shows the empty view; a played video is listed and plays again. */
	@Test
	public void historyTab() {
		HomeActivity home = startHome();
		TabContentView tabs = home.channelView;
		View historyTab = tabs.getView().findViewById(R.id.btn_favorites);
		tap(historyTab);
		// With no history, the empty view shows and the list is hidden.
		assertEquals(View.VISIBLE, tabs.emptyView.getVisibility());
		assertEquals(View.GONE, tabs.articleList.getVisibility());
		clickItem(home.homeView.listView, 0);
		assertPlays(home, "http://www.videoportal.example/video/v001.mp4");
		// After v001 is played, tapping the tab again lists it and hides the empty view.
		tap(historyTab);
		assertEquals(View.GONE, tabs.emptyView.getVisibility());
		assertEquals(1, tabs.articleAdapter.getCount());
		assertEquals("快攻卡组实战演示", title(row(tabs.articleList, 0)));
		clickItem(tabs.articleList, 0);
		assertPlays(home, "http://www.videoportal.example/video/v001.mp4");
	}
}
