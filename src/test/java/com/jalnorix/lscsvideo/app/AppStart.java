/*
 * Runs the app from MainActivity to HomeActivity, lets the main looper run six seconds of posted
 * work, prints each home list title and renders the window's decor view into
 * target/screens/home.png.
 */
package com.jalnorix.lscsvideo.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.liux.app.json.ArticleInfo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start: the app from MainActivity against the API stand-in; prints the home list, saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		HomeActivity home = startHome();
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		for (int i = 0; i < home.homeView.listAdapter.getCount(); i++)
			System.out.println(((ArticleInfo) home.homeView.listAdapter.getItem(i)).title);
		View root = home.getWindow().getDecorView();
		// Native graphics mode makes draw produce real pixels for the PNG.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// mkdirs creates the folder if needed, so the stream can open the file.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
