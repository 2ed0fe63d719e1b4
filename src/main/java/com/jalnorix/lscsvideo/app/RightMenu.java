/*
 * Builds the right slide-out settings menu from right_slide_menu and wires each row to a small
 * listener class that reaches back into this object for the activity and views. The constructor
 * inflates and binds everything, then starts a CacheSizeTask that fills in the cache size text
 * when measuring finishes. The clear-cache task and the two chooser listeners also use these
 * package-level view fields. The font size and image load settings are read from AppConfig, saved
 * with defaults when missing, and shown by their display names.
 */
package com.jalnorix.lscsvideo.app;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liux.app.MainApp;
import com.liux.app.widget.LinkView;

public class RightMenu {
	public final String menuName = "RightMenu";

	Activity activity;
	View rootView;

	LinearLayout fontSizeItem;
	LinearLayout imageLoadItem;
	LinearLayout clearCacheItem;
	LinearLayout placeholderItem;
	LinearLayout feedbackItem;
	LinearLayout aboutItem;
	LinearLayout familyItem;

	TextView fontSizeValue;
	TextView imageLoadValue;
	TextView cacheSizeText;
	TextView versionText;
	TextView infoText;

	ProgressBar cacheProgress;
	LinkView linkView;

	public RightMenu(Activity activity) {
		this.activity = activity;
		// Must run before loadCacheSize, because the cache size task writes to cacheSizeText,
		// which initViews looks up.
		this.initViews();
		this.loadCacheSize();
	}

	private void initViews() {
		rootView = View.inflate(activity, R.layout.right_slide_menu, null);

		// init items
		fontSizeItem = (LinearLayout) rootView.findViewById(R.id.rightMenuFontSize);
		imageLoadItem = (LinearLayout) rootView.findViewById(R.id.rightMenuImageLoad);
		clearCacheItem = (LinearLayout) rootView.findViewById(R.id.rightMenuClearCache);
		placeholderItem = (LinearLayout) rootView.findViewById(R.id.rightMenuPlaceHolder);
		feedbackItem = (LinearLayout) rootView.findViewById(R.id.rightMenuFeedback);
		aboutItem = (LinearLayout) rootView.findViewById(R.id.rightMenuAbout);
		familyItem = (LinearLayout) rootView.findViewById(R.id.rightMenuFamily);

		// init item labels
		infoText = (TextView) rootView.findViewById(R.id.rightMenuInfoText);
		fontSizeValue = (TextView) rootView.findViewById(R.id.rightMenuFontSizeValue);
		imageLoadValue = (TextView) rootView.findViewById(R.id.rightMenuImageLoadValue);
		cacheSizeText = (TextView) rootView.findViewById(R.id.rightMenuCacheSize);
		versionText = (TextView) rootView.findViewById(R.id.rightMenuVersionText);

		cacheProgress = (ProgressBar) rootView.findViewById(R.id.rightMenuCacheProgress);
		linkView = (LinkView) rootView.findViewById(R.id.rightMenuLink);

		// An unset key returns the default given here, which the checks below treat as missing.
		String fontSize = AppConfig.getInstance().getString("font_size", "");
		String imageLoad = AppConfig.getInstance().getString("image_load", "");
		String[] fontSizeValues = activity.getResources().getStringArray(R.array.font_size_value);
		String[] fontSizeNames = activity.getResources().getStringArray(R.array.font_size_name);
		String[] imageLoadValues = activity.getResources().getStringArray(R.array.image_load_value);
		String[] imageLoadNames = activity.getResources().getStringArray(R.array.image_load_name);
		// A missing font size is saved as normal, and a missing image load setting below as wifi,
		// so later reads find a stored value.
		if (fontSize.equals("")) {
			fontSize = "normal";
			AppConfig.getInstance().putString("font_size", fontSize);
		}
		if (imageLoad.equals("")) {
			imageLoad = "wifi";
			AppConfig.getInstance().putString("image_load", imageLoad);
		}

		// Converts the stored value to its display name by matching indexes across the two arrays.
		// For example, if the value array's entry 1 matches, the name array's entry 1 is shown.
		// With no match, or a name array too short, the raw value is shown. The image load loop
		// below works the same way.
		for (int i = 0; i < fontSizeValues.length; i++) {
			if (fontSize.equals(fontSizeValues[i])) {
				if (fontSizeNames.length > i) {
					fontSize = fontSizeNames[i];
				}
			}
		}

		for (int i = 0; i < imageLoadValues.length; i++) {
			if (imageLoad.equals(imageLoadValues[i])) {
				if (imageLoadNames.length > i) {
					imageLoad = imageLoadNames[i];
				}
			}
		}

		linkView.setLinkText(AppConfig.linkText);
		versionText.setText("V" + MainApp.versionName);
		fontSizeValue.setText(fontSize);
		imageLoadValue.setText(imageLoad);

		// The row and its value label share one listener, so a tap on either opens the same
		// chooser.
		fontSizeItem.setOnClickListener(fontSizeListener);
		fontSizeValue.setOnClickListener(fontSizeListener);
		imageLoadItem.setOnClickListener(imageLoadListener);
		imageLoadValue.setOnClickListener(imageLoadListener);
		aboutItem.setOnClickListener(aboutListener);
		familyItem.setOnClickListener(familyListener);
		infoText.setText(MainApp.getInstance().notice);

		// Each of these listeners is attached to this one view only, so no field keeps it.
		clearCacheItem.setOnClickListener(new ClearCacheClickListener(this));
		feedbackItem.setOnClickListener(new FeedbackClickListener(this));
		placeholderItem.setOnClickListener(new PlaceholderClickListener(this));
	}

	/**
	 * Instance field initializers run before the constructor body, so these listeners already
	 * exist when initViews attaches them, even though they are declared after it.
	 */
	private OnClickListener aboutListener = new AboutClickListener(this);

	private OnClickListener familyListener = new FamilyClickListener(this);

	private OnClickListener fontSizeListener = new FontSizeClickListener(this);

	private OnClickListener imageLoadListener = new ImageLoadClickListener(this);
	
	private void loadCacheSize() {
		new CacheSizeTask(this).execute();
	}

	public View getContentView() {
		return rootView;
	}
}
