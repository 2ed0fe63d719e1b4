/*
 * Shows the app name, the "V"-prefixed version from MainApp.versionName and the configured link
 * text. Base data and views are set up right after the layout, before the fields are filled.
 */
package com.liux.app;

import android.os.Bundle;
import android.widget.TextView;

import com.jalnorix.lscsvideo.app.R;
import com.liux.app.util.BaseConfig;
import com.liux.app.widget.LinkView;

/**
 * The app's name, version and site.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initBaseData();
		initBaseViews();
		((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
		((TextView) findViewById(R.id.about_version)).setText("V" + MainApp.versionName);
		((LinkView) findViewById(R.id.about_site)).setLinkText(BaseConfig.linkText);
	}
}
