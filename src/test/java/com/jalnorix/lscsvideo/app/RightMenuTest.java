/*
 * Tests RightMenu, the menu each HomeActivity holds, and the screens its rows open. Settings
 * chosen through the menu's dialogs are written to BaseConfig, so a second HomeActivity started
 * afterwards must read them back. Favorites and history added through MainApp must survive
 * clearing the cache.
 */
package com.jalnorix.lscsvideo.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.liux.app.AboutActivity;
import com.liux.app.FamilyActivity;
import com.liux.app.MainApp;
import com.liux.app.data.VideoHistory;
import com.liux.app.json.FavoriteInfo;
import com.liux.app.util.BaseConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** What the right-hand menu does. */
public class RightMenuTest extends AppTestBase {

	/** Settings labels and choices, cache size and clearing, the notice on the first home, version. */
	@Test
	public void settings() {
		HomeActivity first = startHome();
		RightMenu m = first.menuView;
		assertEquals("中", m.fontSizeValue.getText().toString());
		assertEquals("仅WiFi加载", m.imageLoadValue.getText().toString());
		assertEquals("欢迎使用炉石视频，精彩视频每日更新。", m.infoText.getText().toString());
		// Item 2 of each choice dialog is large for the font size and never for image loading, as
		// the BaseConfig values then show.
		choose(m.fontSizeItem, 2);
		choose(m.imageLoadItem, 2);
		assertEquals("large", BaseConfig.getInstance().getString("font_size", ""));
		assertEquals("never", BaseConfig.getInstance().getString("image_load", ""));
		assertEquals("大", m.fontSizeValue.getText().toString());
		FavoriteInfo f = new FavoriteInfo();
		f.id = "v001";
		MainApp.getInstance().favoriteManager.add(f);
		MainApp.getInstance().videoHistory.add(f);
		// A second home is started so its menu labels are read from the saved settings, not
		// carried over from the first home's views.
		HomeActivity home = startHome();
		RightMenu m2 = home.menuView;
		assertEquals("大", m2.fontSizeValue.getText().toString());
		assertEquals("不加载图片", m2.imageLoadValue.getText().toString());
		assertEquals("V1.0", m2.versionText.getText().toString());
		// The cache size must be nonzero in formatSize's form (e.g. 1.50KB), and both homes' ads
		// must be loaded before clearing, so there is something to clear.
		waitFor(() -> m2.cacheSizeText.getText().toString().matches("[1-9][\\d.]*[KM]?B") && home.bannerController.ad != null && first.bannerController.ad != null);
		// Clearing brings the size to 0KB and deletes banners.json but keeps favorites. A fresh
		// VideoHistory still finding v001 shows the history outlives the clear.
		tap(m2.clearCacheItem);
		waitFor(() -> "0KB".equals(m2.cacheSizeText.getText().toString()));
		assertFalse(new File(home.getFilesDir(), "banners.json").exists());
		assertTrue(MainApp.getInstance().favoriteManager.contains("v001"));
		assertEquals("v001", new VideoHistory().getAll().get(0).id);
	}

	/** The feedback, about and family rows. */
	@Test
	public void menuRows() {
		HomeActivity home = startHome();
		tap(home.menuView.feedbackItem);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tap(home.menuView.aboutItem);
		AboutActivity about = next(home, AboutActivity.class);
		assertEquals(home.getString(R.string.app_name), text(about.findViewById(R.id.about_name)));
		assertEquals("V1.0", text(about.findViewById(R.id.about_version)));
		tap(home.menuView.familyItem);
		FamilyActivity family = next(home, FamilyActivity.class);
		assertEquals("应用家族", text(family.findViewById(R.id.family_title)));
		ListView list = family.findViewById(R.id.family_list);
		// The family entries are the plain strings the adapter holds, in list order.
		assertEquals("炉石攻略", list.getAdapter().getItem(0));
		assertEquals("卡牌图鉴", list.getAdapter().getItem(1));
		clickItem(list, 1);
		Intent i = shadowOf(family).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.videoportal.example/apps/cards", i.getDataString());
	}

	/**
	 * Opens a settings row's choice dialog and picks the item at the given index through the
	 * Robolectric shadow.
	 */
	private static void choose(android.view.View row, int item) {
		tap(row);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * Casts to TextView, so it accepts only views that are text views.
	 */
	private static String text(android.view.View v) {
		return ((TextView) v).getText().toString();
	}
}
