/*
 * Helpers over files: recursive size and deletion for the cache directories, stream copying, and
 * whole-file text and byte I/O. readText and HttpUtils both go through copy, and every write goes
 * through a temporary file in the target's directory that is then renamed. Clearing the image
 * cache also empties ImageLoader's memory cache, so it stops showing images whose files are gone.
 */
package com.liux.app.util;

import com.liux.app.MainApp;
import com.liux.app.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Cache files: sizes, clearing, reading and writing. */
public class FileUtils {
	/** The image cache directory; MainApp.onCreate sets it. */
	public static String cachePath;

	/** Total bytes of the files below f (0 when missing). */
	public static long getSize(File f) {
		if (f == null || !f.exists())
			return 0;
		File[] fs = f.listFiles();
		// listFiles returns null for a plain file, so its own length is counted.
		if (fs == null)
			return f.length();
		long n = 0;
		for (File c : fs)
			n += getSize(c);
		return n;
	}

	/** 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB". */
	public static String formatSize(long n) {
		if (n < 1024)
			return n + "B";
		if (n < 1024 * 1024)
			return String.format(Locale.US, "%.2fKB", n / 1024.0);
		return String.format(Locale.US, "%.2fMB", n / (1024.0 * 1024));
	}

	public static void clearImageCache() {
		deleteFiles(new File[] { new File(cachePath) }, "");
		ImageLoader.clearMemory();
	}

	public static void clearDataCache() {
		deleteFiles(new File[] { MainApp.getContext().getCacheDir() }, "");
	}

	/** Deletes every file below the dirs whose name ends with suffix ("" = all); keeps directories. */
	public static void deleteFiles(File[] dirs, String suffix) {
		for (File d : dirs) {
			File[] fs = d == null ? null : d.listFiles();
			for (int i = 0; fs != null && i < fs.length; i++) {
				if (fs[i].isDirectory())
					deleteFiles(new File[] { fs[i] }, suffix);
				else if (fs[i].getName().endsWith(suffix))
					fs[i].delete();
			}
		}
	}

	/** Copies in to out and closes both. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		try (InputStream i = in; OutputStream o = out) {
			byte[] buf = new byte[8192];
			// read returns -1 at the end of the stream, ending the loop.
			for (int n; (n = i.read(buf)) > 0;)
				o.write(buf, 0, n);
		}
	}

	public static String readText(File f) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(new FileInputStream(f), out);
		return out.toString("UTF-8");
	}

	public static void writeText(File f, String s) throws IOException {
		write(f, s.getBytes(StandardCharsets.UTF_8));
	}

	/** Writes f whole: a temporary file renamed over it, so readers never see half a file. */
	public static void write(File f, byte[] data) throws IOException {
		f.getParentFile().mkdirs();
		// Made in the same directory so the rename stays on one file system.
		File tmp = File.createTempFile("part", ".tmp", f.getParentFile());
		try (FileOutputStream out = new FileOutputStream(tmp)) {
			out.write(data);
		}
		if (!tmp.renameTo(f)) {
			tmp.delete();
			throw new IOException("cannot write " + f);
		}
	}
}
