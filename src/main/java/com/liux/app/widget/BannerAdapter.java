/*
 * Adapts a list of BannerInfo to ImageViews for ViewFlow, which binds only the current item, so
 * each getView call also writes that banner's title to the shared title view and rebinds the tap
 * to open its link through UiUtils.openLink.
 */
package com.liux.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.json.BannerInfo;
import com.liux.app.loader.ImageLoader;
import com.liux.app.util.UiUtils;

import java.util.List;

/** Banner images for a ViewFlow; the title view shows the shown banner's title, a tap opens its link. */
public class BannerAdapter extends BaseAdapter {
	private final Context context;
	private List<BannerInfo> banners;
	private final TextView title;

	public BannerAdapter(Context context, List<BannerInfo> banners, TextView title) {
		this.context = context;
		this.banners = banners;
		this.title = title;
	}

	public void setBanners(List<BannerInfo> list) {
		banners = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return banners == null ? 0 : banners.size();
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		// Reuses ViewFlow's previous child when it is an ImageView, styling only new ones.
		if (convertView instanceof ImageView) {
			image = (ImageView) convertView;
		} else {
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(Color.LTGRAY);
		}
		final BannerInfo banner = banners.get(position);
		// The tag must be set before display, which reads it as the url and later checks it to
		// drop stale results.
		image.setTag(banner.img);
		ImageLoader.getInstance(context).display(image, null);
		if (title != null)
			title.setText(banner.title);
		// Replaced on every bind, so a reused view opens the banner it now shows.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiUtils.openLink(context, banner.type, banner.url);
			}
		});
		return image;
	}
}
