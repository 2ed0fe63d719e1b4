/*
 * Shows parallel arrays of icon resource ids and labels as bottom_menu_item rows, with each icon
 * set as the background of the row's label TextView. A row's IconTextHolder keeps the TextView
 * found on first inflation, so recycled rows skip the lookup.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class IconTextAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	/**
	 * These empty defaults are always replaced by the constructor arguments.
	 */
	private int[] icons = new int[] {};
	private String[] labels = new String[] {};

	public IconTextAdapter(Context context, int[] icons, String[] labels) {
		super();
		this.context = context;
		this.icons = icons;
		this.labels = labels;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count comes from labels alone; an empty array gives 0 rows.
		return labels.length > 0 ? labels.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return labels.length > 0 ? labels[position] : null;
	}

	@Override
	public long getItemId(int position) {
		return labels.length > 0 ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextHolder holder;
		View itemView;

		if (convertView == null) {
			holder = new IconTextHolder();
			itemView = inflater.inflate(R.layout.bottom_menu_item, null);
			holder.label = (TextView) itemView.findViewById(R.id.bottomMenuItemLabel);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (IconTextHolder) itemView.getTag();
		}
		
		// icons must have at least as many entries as labels, or this throws
		// ArrayIndexOutOfBoundsException for the extra positions.
		holder.label.setBackgroundResource(icons[position]);
		holder.label.setText(labels[position]);

		return itemView;
	}

}
