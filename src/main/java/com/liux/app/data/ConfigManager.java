/*
 * Keeps the app config as a JSON file. On first run, install copies the bundled asset into place,
 * and loadCache parses the file into info. update only replaces the file, so loadCache must run
 * again before new values reach info.
 */
package com.liux.app.data;

import android.content.Context;

import com.liux.app.json.ConfigInfo;
import com.liux.app.util.BaseConfig;
import com.liux.app.util.FileUtils;
import com.liux.app.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's config: bundled in assets, cached in getFilesDir()/config.json, updated from the server. */
public class ConfigManager {
	/**
	 * An empty ConfigInfo until loadCache succeeds; a failed load keeps the previous value.
	 */
	public ConfigInfo info = new ConfigInfo();
	private final Context context;
	private final File file;

	public ConfigManager(Context context) {
		this.context = context;
		file = new File(context.getFilesDir(), "config.json");
	}

	public boolean isInstalled() {
		return file.exists();
	}

	/** Copies the bundled config (asset assets/config.json) to the cache file. */
	public void install() throws IOException {
		FileUtils.copy(context.getAssets().open("assets/config.json"), new FileOutputStream(file));
	}

	public boolean loadCache() {
		try {
			info = ConfigInfo.parse(new JSONObject(FileUtils.readText(file)));
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}

	/** Downloads the config into the cache file. */
	public boolean update() {
		try {
			String s = HttpUtils.get("http://" + BaseConfig.host + "/config/?app=" + BaseConfig.appName);
			// The answer is parsed only as a check, so invalid JSON is never written over the
			// cached file.
			new JSONObject(s);
			FileUtils.writeText(file, s);
			return true;
		} catch (IOException | JSONException e) {
			return false;
		}
	}
}
