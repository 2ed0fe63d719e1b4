/*
 * Holds app-wide static strings and a lazily made singleton that reads and writes string settings
 * in the private "settings" SharedPreferences of MainApp's context.
 */
package com.liux.app.util;

import android.content.SharedPreferences;

import com.liux.app.MainApp;

/** The app's names and actions (set by AppConfig) and its stored settings. */
public class BaseConfig {
	public static String appName, appPath, host, sharePath, channelRefreshAction, commentRefreshAction;
	public static String linkText = "www.videoportal.example";
	private static BaseConfig instance;

	public static BaseConfig getInstance() {
		if (instance == null)
			instance = new BaseConfig();
		return instance;
	}

	private SharedPreferences prefs() {
		return MainApp.getContext().getSharedPreferences("settings", 0);
	}

	public String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public void putString(String key, String value) {
		// apply() updates the preferences in memory at once and saves them to disk in the
		// background.
		prefs().edit().putString(key, value).apply();
	}
}
