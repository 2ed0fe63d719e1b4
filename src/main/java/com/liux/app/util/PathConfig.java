/*
 * Static paths only; storageRoot is read from Environment once, when the class loads.
 */
package com.liux.app.util;

import android.os.Environment;

/** Storage paths; AppConfig sets appDir. */
public class PathConfig {
	public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
	public static String appDir;
}
