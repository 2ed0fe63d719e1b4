/*
 * A TextView whose setLinkText underlines the text and makes it clickable; a tap opens the text as
 * a url.
 */
package com.liux.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.liux.app.util.UiUtils;

/** An underlined web address that opens in the browser when tapped. */
public class LinkView extends TextView implements View.OnClickListener {

	public LinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLinkText(String text) {
		setText(text);
		setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String url = getText().toString();
		if (!url.contains("://"))
			url = "http://" + url;
		UiUtils.openLink(getContext(), "web", url);
	}
}
