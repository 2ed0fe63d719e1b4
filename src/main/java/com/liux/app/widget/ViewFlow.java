/*
 * Displays one adapter item as its only child and redraws it whenever the selection or the
 * adapter's data changes; a self-reposting Runnable on the main Handler advances the selection
 * every timeSpan ms while auto flow is on and the view is attached. A linked
 * ViewFlowCircleIndicator is kept in step after every redraw.
 */
package com.liux.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/** Shows one item of an adapter at a time; the selection wraps around and can move on by itself. */
public class ViewFlow extends FrameLayout {
	private Adapter adapter;
	private int sideBuffer, current;
	private long timeSpan = 3000;
	private boolean autoFlow;
	private ViewFlowCircleIndicator indicator;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			setSelection(current + 1);
			// Reposts itself, so the flow keeps going until onDetachedFromWindow removes it.
			handler.postDelayed(this, timeSpan);
		}
	};

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			show();
		}

		@Override
		public void onInvalidated() {
			show();
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter a) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = a;
		if (a != null)
			a.registerDataSetObserver(observer);
		show();
	}

	Adapter getAdapter() {
		return adapter;
	}

	int getCurrent() {
		return current;
	}

	/** The number of real items. */
	public void setSideBuffer(int n) {
		sideBuffer = n;
	}

	public void setSelection(int i) {
		current = i;
		show();
	}

	public void setTimeSpan(long ms) {
		timeSpan = ms;
	}

	public void setFlowIndicator(ViewFlowCircleIndicator v) {
		indicator = v;
		// Linked before refresh, which reads the adapter count and current item through the flow.
		v.setViewFlow(this);
		v.refresh();
	}

	/** Moves to the next item every time span while attached. */
	public void startAutoFlow() {
		autoFlow = true;
		// Removing first keeps a repeated start from running two timers.
		handler.removeCallbacks(next);
		handler.postDelayed(next, timeSpan);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoFlow)
			startAutoFlow();
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	/** Renders the current item (modulo the count) as the only child, reusing the old one. */
	private void show() {
		int n = adapter == null ? 0 : adapter.getCount();
		if (n == 0) {
			current = 0;
			removeAllViews();
		} else {
			// Wraps both ways: with 3 items, 5 becomes 2 and -1 becomes (-1 + 3) % 3 = 2.
			current = (current % n + n) % n;
			View old = getChildCount() > 0 ? getChildAt(0) : null;
			View v = adapter.getView(current, old, this);
			if (v != old) {
				removeAllViews();
				addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		}
		if (indicator != null) {
			// A changed count rebuilds the dots; otherwise only the selected dot moves.
			if (indicator.getChildCount() != n)
				indicator.refresh();
			else
				indicator.setCurrent(current);
		}
	}
}
