/*
 * Lists the titles of MainApp.family in a plain ListView and opens the tapped entry's link through
 * UiUtils.openLink with its type and url. The names are built in the same order as family, so a
 * row position indexes family directly.
 */
package com.liux.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.lscsvideo.app.R;
import com.liux.app.json.BannerInfo;
import com.liux.app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The family apps of the config; a tap opens the app's link.
 */
public class FamilyActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Starts empty, so the screen shows no rows when MainApp.family has not been filled.
	 */
	private List<BannerInfo> family = new ArrayList<BannerInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family);
		initBaseData();
		initBaseViews();
		((TextView) findViewById(R.id.family_title)).setText(MainApp.getInstance().familyTitle);
		// The config may not have loaded yet.
		if (MainApp.getInstance().family != null)
			family = MainApp.getInstance().family;
		List<String> names = new ArrayList<String>();
		for (BannerInfo app : family)
			names.add(app.title);
		ListView list = (ListView) findViewById(R.id.family_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is the same list the names were built from, so the position is always in range.
		BannerInfo app = family.get(position);
		UiUtils.openLink(this, app.type, app.url);
	}
}
