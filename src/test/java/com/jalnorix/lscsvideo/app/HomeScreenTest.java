/*
 * Checks HomeActivity from launch: the list it first shows, the splash banner and the asset copy,
 * the Back sequence, the five bottom tabs, the hero dialog and the menu button. The helper titles
 * joins the list adapter's titles into one string. The helper back sends a full Back key press and
 * then runs the main looper, so posted work finishes before the asserts.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.liux.app.BaseActivity;
import com.liux.app.json.ArticleInfo;
import com.liux.app.util.BaseConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** What the home screen does, from MainActivity on. */
public class HomeScreenTest extends AppTestBase {

	/** MainActivity applies AppConfig and opens the home, which lists the 热门视频 items. */
	@Test
	public void start() {
		// Cleared first, so the assertion proves startHome sets it rather than an earlier test.
		BaseActivity.articleActivityClass = null;
		HomeActivity home = startHome();
		assertEquals(com.liux.app.ArticleActivity2.class, BaseActivity.articleActivityClass);
		// titles() joins the ten titles in adapter order with commas, so one assert checks order,
		// count and text.
		assertEquals("快攻卡组实战演示,天梯传说之路第一期,炉石新版本前瞻,竞技场十二胜精彩回放,新手入门指南,"
				+ "趣味对局集锦,高分对战复盘,职业选手采访,本周神抽时刻,卡牌平衡性调整解读", titles(home));
	}

	/** The banner leaves after its 5 s, the assets are copied, the loaded ad opens its link. */
	@Test
	public void splash() {
		// The copy target on external storage must not exist yet, so its later nonzero length
		// shows the copy happened during this start.
		File assets = new File(Environment.getExternalStorageDirectory(), "game_helpers/assets/config.json");
		assertFalse(assets.exists());
		BaseConfig.getInstance().putString("image_load", "always");
		// Uptime is taken before start. At least 5000 ms must pass before the banner is gone,
		// which shows it never leaves early.
		long t0 = SystemClock.uptimeMillis();
		HomeActivity home = startHome();
		HomeBannerController b = home.bannerController;
		waitFor(() -> b.bannerView.getVisibility() == View.GONE);
		assertTrue(SystemClock.uptimeMillis() - t0 >= 5000);
		assertTrue(assets.length() > 0);
		// The tap waits for the ad image's loaded tag, keyed by the view's own id, so the loaded
		// ad is in place.
		waitFor(() -> "loaded".equals(b.adImage.getTag(b.adImage.getId())));
		tap(b.adImage);
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.videoportal.example/ad.html", i.getDataString());
	}

	/** Back closes the menu, then shows the exit banner, then finishes. */
	@Test
	public void back() {
		HomeActivity home = startHome();
		// Idling 6 s lets the splash banner leave, so the first check that it is not shown holds
		// before Back is pressed.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		home.slidingMenu.toggle(true);
		// The first Back only closes the menu. The second shows the banner as an exit prompt
		// without finishing. The third finishes the activity.
		back(home);
		assertFalse(home.slidingMenu.isMenuShowing());
		assertFalse(home.bannerController.bannerView.isShown());
		back(home);
		assertTrue(home.bannerController.bannerView.isShown());
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
	}

	/** Tabs 1, 2, 4 show their pages and mark their icon; 3 opens the hero dialog; 5 the menu. */
	@Test
	public void tabs() {
		HomeActivity home = startHome();
		// icons and pages are parallel: tabIcon2 shows pager child 1, tabIcon4 child 2, and
		// tabIcon1 child 0.
		ImageView[] icons = { home.tabIcon2, home.tabIcon4, home.tabIcon1 };
		int[] pages = { 1, 2, 0 };
		for (int i = 0; i < 3; i++) {
			tap(icons[i]);
			assertTrue(icons[i].isSelected());
			// (i + 2) % 3 is the icon tapped in the previous step, e.g. for i = 1 it is index 0,
			// tabIcon2, which must now be cleared.
			assertFalse(icons[(i + 2) % 3].isSelected());
			// Exactly one pager child is visible, the one paired with the tapped icon.
			for (int p = 0; p < 3; p++)
				assertEquals(p == pages[i], home.pager.getChildAt(p).getVisibility() == View.VISIBLE);
		}
		tap(home.tabIcon3);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof ChannelDialog && d.isShowing());
		tap(home.tabIcon5);
		assertTrue(home.slidingMenu.isMenuShowing());
	}

	/** Picking a hero reloads the home list with its items. */
	@Test
	public void heroDialog() {
		HomeActivity home = startHome();
		tap(home.tabIcon3);
		Dialog d = ShadowDialog.getLatestDialog();
		// Button 0 picks the first hero. The dialog closes and the home list reloads with that
		// hero's two items.
		tap(d.findViewById(R.id.dialogChannelButton0));
		assertFalse(d.isShowing());
		waitFor(() -> home.homeView.listAdapter.getCount() == 2);
		assertEquals("战士控制流玩法,战士冲锋斩杀教学", titles(home));
	}

	/** The menu button toggles the sliding menu. */
	@Test
	public void menuButton() {
		HomeActivity home = startHome();
		tap(home.homeView.menuButton);
		assertTrue(home.slidingMenu.isMenuShowing());
		tap(home.homeView.menuButton);
		assertFalse(home.slidingMenu.isMenuShowing());
	}

	/**
	 * Casts each adapter item to ArticleInfo and joins the titles with commas. An empty list gives
	 * an empty string.
	 */
	private static String titles(HomeActivity home) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < home.homeView.listAdapter.getCount(); i++)
			s.append(i > 0 ? "," : "").append(((ArticleInfo) home.homeView.listAdapter.getItem(i)).title);
		return s.toString();
	}

	/**
	 * A whole key press, down then up, followed by an idle so work posted from the handler runs
	 * before the caller asserts.
	 */
	private static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}
}
