/*
 * Static UI helpers: openLink routes a link by its type to the video player, the article activity
 * or the browser, all through start; choose backs the font-size and image-load settings with a
 * dialog that stores a value in BaseConfig and updates a label; showMenu opens the SlidingMenu at
 * the root of the activity's content.
 */
package com.liux.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.lscsvideo.app.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.liux.app.BaseActivity;

import java.util.Arrays;

/**
 * Toasts, links, the video player, the settings choosers and the menu.
 */
public class UiUtils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** Hands the url to the system's video player. */
	public static void playVideo(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		start(context, intent);
	}

	/** "video" plays, "article" opens the article screen, anything else the browser. */
	public static void openLink(Context context, String type, String url) {
		if ("video".equals(type)) {
			playVideo(context, url);
		} else if ("article".equals(type)) {
			start(context, new Intent(context, BaseActivity.articleActivityClass).putExtra("url", url));
		} else {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void refreshFavorites(Context context) {
		// Sends the action held in BaseConfig.channelRefreshAction to whatever receivers
		// registered for it.
		context.sendBroadcast(new Intent(BaseConfig.channelRefreshAction));
	}

	public static void chooseFontSize(Context context, TextView label) {
		choose(context, label, "font_size", "normal", R.array.font_size_name, R.array.font_size_value);
	}

	public static void chooseImageLoad(Context context, TextView label) {
		// The stored values are what ImageLoader.networkAllowed compares with "always" and
		// "never"; "wifi" is the default.
		choose(context, label, "image_load", "wifi", R.array.image_load_name, R.array.image_load_value);
	}

	/** A single-choice dialog over names; the choice's value is stored under key and its name shown. */
	private static void choose(Context context, final TextView label, final String key, String def,
			int namesId, int valuesId) {
		final String[] names = context.getResources().getStringArray(namesId);
		final String[] values = context.getResources().getStringArray(valuesId);
		// names and values are parallel arrays; a stored value not among values gives -1, so no
		// item is checked.
		int checked = Arrays.asList(values).indexOf(BaseConfig.getInstance().getString(key, def));
		new AlertDialog.Builder(context).setSingleChoiceItems(names, checked,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BaseConfig.getInstance().putString(key, values[which]);
						label.setText(names[which]);
						dialog.dismiss();
					}
				}).show();
	}

	/** Opens the sliding menu that wraps the activity's content. */
	public static void showMenu(Activity activity) {
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Only a closed SlidingMenu is toggled, so a second call leaves an open menu open.
		if (root instanceof SlidingMenu && !((SlidingMenu) root).isMenuShowing())
			((SlidingMenu) root).toggle(true);
	}
}
