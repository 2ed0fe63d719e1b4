/*
 * Tests the search panel on the home page and its result list. The search helper opens the panel
 * with topButton, types the key and taps the search icon, and results come from the test server. A
 * result plays as a video or opens ArticleActivity, as the row at each index shows. Favorites and
 * history are read from MainApp.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.MainApp;
import com.liux.app.json.FavoriteInfo;

import org.junit.Test;

/** The search panel and its result list. */
public class SearchTest extends AppTestBase {

	private static void search(CategoryPageView v, String key) {
		tap(v.topButton);
		v.searchInput.setText(key);
		tap(v.searchIcon);
	}

	private static String title(CategoryPageView v, int i) {
		return ((TextView) row(v.searchListView, i).findViewById(R.id.txt_title)).getText().toString();
	}

	/** Panel, quick pick, blank box, matches, no match, paging, tap outside. */
	@Test
	public void search() {
		HomeActivity home = startHome();
		CategoryPageView v = home.homeView;
		tap(v.topButton);
		assertEquals(View.VISIBLE, v.searchPanel.getVisibility());
		// performItemClick with the grid's own view for position 1 fills the box with that
		// quick-pick entry.
		v.gridView.performItemClick(v.gridView.getAdapter().getView(1, null, v.gridView), 1, 1);
		assertEquals("CSL联赛", v.searchInput.getText().toString());
		// A key of only spaces starts no search: search mode stays off and the panel stays open.
		search(v, "  ");
		assertFalse(v.isSearchMode);
		assertEquals(View.VISIBLE, v.searchPanel.getVisibility());
		// A tap on the panel itself hides it.
		tap(v.searchPanel);
		assertEquals(View.GONE, v.searchPanel.getVisibility());
		search(v, "卡组");
		waitForToast("搜索完成");
		assertEquals(View.VISIBLE, v.searchListView.getVisibility());
		assertEquals(View.GONE, v.searchPanel.getVisibility());
		assertEquals(3, v.searchAdapter.getCount());
		assertEquals("萨满卡组天梯上分", title(v, 1));
		tapFooter(v.searchListView);
		// Paging past the three results shows the loadMoreERR toast.
		waitForToast(home.getString(R.string.loadMoreERR));
		search(v, "不存在");
		waitForToast("没有搜索到相关文章");
		// With no matches, the result list is hidden.
		assertEquals(View.GONE, v.searchListView.getVisibility());
	}

	/** A video result plays into the history; an article result opens with url and title; its star adds it while a favorite row binds. */
	@Test
	public void results() {
		HomeActivity home = startHome();
		CategoryPageView v = home.homeView;
		search(v, "卡组");
		waitForToast("搜索完成");
		clickItem(v.searchListView, 0);
		assertEquals("v001", MainApp.getInstance().videoHistory.getAll().get(0).id);
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("video/*", i.getType());
		assertEquals("http://www.videoportal.example/video/v001.mp4", i.getDataString());
		clickItem(v.searchListView, 2);
		i = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity.class.getName(), i.getComponent().getClassName());
		// Article results pass url and title as extras, whereas home rows pass a position.
		assertEquals("http://www.videoportal.example/article/v026.html", i.getStringExtra("url"));
		assertEquals("本周推荐卡组：控制术士", i.getStringExtra("title"));
		assertEquals(1, MainApp.getInstance().videoHistory.getAll().size());
		// v001 is already a favorite, and row 0 is bound right after the tap, so the add on row 2
		// must still mark its star.
		FavoriteInfo other = new FavoriteInfo();
		other.id = "v001";
		MainApp.getInstance().favoriteManager.add(other);
		View star = row(v.searchListView, 2).findViewById(R.id.img_mark);
		star.performClick();
		row(v.searchListView, 0);
		waitForToast("已添加收藏！");
		assertTrue(MainApp.getInstance().favoriteManager.contains("v026") && star.isSelected());
		// Favorites added from search results record channel id 10101, unlike the 1 from the home
		// list.
		assertEquals(10101, MainApp.getInstance().favoriteManager.getChannelId("v026"));
	}
}
