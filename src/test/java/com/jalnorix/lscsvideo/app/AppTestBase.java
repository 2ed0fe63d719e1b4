/*
 * Base for Robolectric tests: one local API server per test run, HTTP routed to it by proxy
 * settings, and helpers that drive the UI step by step. Background work runs on real threads and
 * posts to the main looper, which runs only when idled, so helpers idle it after each action and
 * waitFor polls until a condition holds. startHome chains these to reach a loaded HomeActivity.
 */
package com.jalnorix.lscsvideo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the API stand-in once and the app as MainActivity does; waits on background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static ApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Static and checked, so every test class shares one server.
		if (server == null)
			server = ApiServer.startDefault();
	}

	@Before
	public void resetState() {
		// HttpURLConnection honours these properties, so every http url the app requests reaches
		// the local server whatever its host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// Reset before each test so flags set by one test do not carry into the next.
		server.failing = false;
		HomeBannerController.adReady = false;
		HomeBannerController.animationIdle = true;
	}

	/** Launches MainActivity, follows its intent into HomeActivity and waits for the home list and the settings. */
	static HomeActivity startHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeActivity home = next(main, HomeActivity.class);
		waitFor(() -> home.homeView.listAdapter.getCount() > 0
				&& com.liux.app.MainApp.getInstance().bannerLoader != null);
		return home;
	}

	/** Builds the activity that from last started, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent off the shadow's queue of started activities, so each intent is
		// returned once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until cond holds (background tasks post their results to it). */
	static void waitFor(BooleanSupplier cond) {
		// 500 rounds of 20 ms sleep give about ten seconds before timing out.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("timed out");
	}

	static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void tap(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the row of adapter index i (headers not counted), bound as the list binds it. */
	static void clickItem(ListView list, int i) {
		int pos = i + list.getHeaderViewsCount();
		// Built with no convert view, so the row is bound fresh each time.
		View row = list.getAdapter().getView(pos, null, list);
		list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row view of adapter index i, bound as the list binds it. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** A finger pulling the list down from its top. */
	static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		// Down at y 10, move to 120, up at 200: a 190 px pull, over MyListView's 80 px threshold.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 120, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
	}

	/** A tap on the list's load-more footer. */
	static void tapFooter(ListView list) {
		// The wrapped adapter's last position is the footer row, whose click listener starts a
		// load.
		tap(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
	}
}
