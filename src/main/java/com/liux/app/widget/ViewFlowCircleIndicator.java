/*
 * Draws one small square view per adapter item, rebuilt by refresh and recoloured by setCurrent,
 * which ViewFlow calls after each redraw.
 */
package com.liux.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One dot per item of a ViewFlow's adapter; the current one is selected and white. */
public class ViewFlowCircleIndicator extends LinearLayout {
	private ViewFlow flow;

	public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setViewFlow(ViewFlow f) {
		flow = f;
	}

	/** Rebuilds the dots from the flow's adapter count. */
	public void refresh() {
		removeAllViews();
		int n = flow == null || flow.getAdapter() == null ? 0 : flow.getAdapter().getCount();
		// 6 dp per side with half that as margin on each side, e.g. 12 px dots 12 px apart at
		// density 2.
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < n; i++) {
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(new View(getContext()), lp);
		}
		// Skipped for no items, where flow may be null.
		if (n > 0)
			setCurrent(flow.getCurrent());
	}

	void setCurrent(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			View dot = getChildAt(i);
			dot.setSelected(i == index);
			dot.setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
		}
	}
}
