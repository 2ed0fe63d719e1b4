/*
 * Loads images for ImageViews on a shared pool of three threads: display checks an in-memory
 * LruCache, otherwise a worker reads or downloads the file into the disk cache and decodes it,
 * then posts back to the main thread, which caches the bitmap and shows it only if the view's tag
 * still holds the same url. One loader exists per application context.
 */
package com.liux.app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.liux.app.util.BaseConfig;
import com.liux.app.util.FileUtils;
import com.liux.app.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the image whose url is an ImageView's tag: from memory, the disk cache (FileUtils.cachePath)
 * or, as the "image_load" setting allows, the network, off the UI thread.
 */
public class ImageLoader {
	private static ImageLoader instance;
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	/**
	 * Sized in bytes through sizeOf: an eighth of the max heap, e.g. 32 MB for a 256 MB heap.
	 */
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap b) {
			return b.getByteCount();
		}
	};

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static synchronized ImageLoader getInstance(Context c) {
		Context app = c.getApplicationContext();
		// A new instance is made when the application context changes, which drops the old memory
		// cache.
		if (instance == null || instance.context != app)
			instance = new ImageLoader(app);
		return instance;
	}

	/** Empties the memory cache. */
	public static synchronized void clearMemory() {
		if (instance != null)
			instance.memory.evictAll();
	}

	/** Shows placeholder (if any), then the image of v's tag once it is at hand. */
	public void display(final ImageView v, Bitmap placeholder) {
		final String url = (String) v.getTag();
		if (placeholder != null)
			v.setImageBitmap(placeholder);
		if (url == null)
			return;
		Bitmap b = memory.get(url);
		if (b != null) {
			show(v, b);
			return;
		}
		executor.execute(() -> {
			final Bitmap bm = load(url);
			if (bm != null)
				main.post(() -> {
					memory.put(url, bm);
					// A view rebound to another url meanwhile keeps its new image; the bitmap is
					// still cached.
					if (url.equals(v.getTag()))
						show(v, bm);
				});
		});
	}

	private void show(ImageView v, Bitmap b) {
		v.setImageBitmap(b);
		if (v.getId() != View.NO_ID)
			v.setTag(v.getId(), "loaded");
	}

	private Bitmap load(String url) {
		File f = new File(FileUtils.cachePath, Integer.toHexString(url.hashCode()));
		try {
			if (!f.exists()) {
				if (!networkAllowed())
					return null;
				FileUtils.write(f, HttpUtils.getBytes(url));
			}
		} catch (IOException e) {
			return null;
		}
		Bitmap b = BitmapFactory.decodeFile(f.getPath());
		// A file that does not decode is removed, so the next display downloads it again.
		if (b == null)
			f.delete();
		return b;
	}

	/** "always": yes; "never": no; otherwise ("wifi", unset) only on a connected wifi network. */
	private boolean networkAllowed() {
		String mode = BaseConfig.getInstance().getString("image_load", "");
		if ("always".equals(mode) || "never".equals(mode))
			return "always".equals(mode);
		NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return n != null && n.isConnected() && n.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
