package com.jalnorix.lscsvideo.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the API stand-in once and the app as MainActivity does; waits on background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static ApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null)
			server = ApiServer.startDefault();
	}

	@Before
	public void resetState() {
		server.failing = false;
		HomeBannerController.adReady = false;
		HomeBannerController.animationIdle = true;
	}

	/** Launches MainActivity, follows its intent into HomeActivity and waits for the home list. */
	static HomeActivity startHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		waitFor(() -> home.homeView.listAdapter.getCount() > 0 && MainAppReady());
		return home;
	}

	static boolean MainAppReady() {
		return com.liux.app.MainApp.getInstance().bannerLoader != null;
	}

	/** Runs the main looper until cond holds (background tasks post their results to it). */
	static void waitFor(BooleanSupplier cond) {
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
}
