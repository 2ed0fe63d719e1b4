/*
 * Shows one child at a time and switches with setToScreen, which hides all the others, records the
 * index and tells the listener. While scrolling is enabled, touches pass through a GestureDetector
 * before normal dispatch. The detector's result is ignored, so children still receive every event.
 */
package com.jalnorix.lscsvideo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Pages stacked in a frame; only the current one is visible. A horizontal fling may switch pages. */
public class ScrollLayout extends FrameLayout {
	private int current;
	private boolean scroll = true;
	private TabSelectListener listener;
	private final GestureDetector detector;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// A leftward fling (negative vx) goes to the next page. With current 1, vx -900
				// and vy 200 the target is 2, which is refused when there are only two pages.
				int to = current + (vx < 0 ? 1 : -1);
				if (Math.abs(vx) <= Math.abs(vy) || to < 0 || to >= getChildCount())
					return false;
				setToScreen(to);
				return true;
			}
		});
	}

	/** A page added after the current one starts hidden. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The count before adding is the new child's place when it is appended, so with current 0
		// only the first child added stays visible.
		if (getChildCount() != current)
			child.setVisibility(GONE);
		super.addView(child, index, params);
	}

	public void setToScreen(int index) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
		current = index;
		if (listener != null)
			listener.onTabSelected(index);
	}

	public void setOnTabSelectListener(TabSelectListener l) {
		listener = l;
	}

	/** Whether a horizontal fling switches pages. */
	public void setIsScroll(boolean enable) {
		scroll = enable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (scroll)
			detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
