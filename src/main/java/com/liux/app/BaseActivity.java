/*
 * Base class of the screens: the subclasses here call initBaseData and initBaseViews in onCreate
 * after setContentView, and fontSize stays null until initBaseData runs.
 */
package com.liux.app;

import android.app.Activity;
import android.media.AudioManager;

import com.liux.app.util.BaseConfig;

/**
 * What every screen shares: the stored reading settings and the media volume keys.
 */
public class BaseActivity extends Activity {
	/** The screen an "article" link opens; AppConfig sets it. */
	public static Class<?> articleActivityClass = ArticleActivity.class;

	/** The stored font size value ("normal" when unset). */
	protected String fontSize;

	protected void initBaseData() {
		// The setting is read once per call, so a later change reaches only screens that call this
		// again.
		fontSize = BaseConfig.getInstance().getString("font_size", "normal");
	}

	protected void initBaseViews() {
		// A video app: the volume keys always set the media volume.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
}
