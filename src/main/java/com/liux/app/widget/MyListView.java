/*
 * Adds refresh and load-more gestures to a ListView: a downward pull that starts at the top fires
 * onRefresh, and reaching or tapping the footer fires onLoadMore, each only from the idle state.
 * The state stays busy until the owner calls onRefreshComplete, onLoadMoreComplete or
 * onRefreshSkipped, so requests cannot overlap. hideFooter stops loading more, and the observer on
 * the adapter undoes it when data arrives.
 */
package com.liux.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.lscsvideo.app.R;

/** A ListView with a pull-down refresh header row and a load-more footer row (neither selectable). */
public class MyListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	/**
	 * IDLE accepts a new request; REFRESHING and LOADING block both kinds until a complete call.
	 */
	private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
	private static final String PULL = "下拉刷新", MORE = "加载更多";
	private final TextView headerText, footerText;
	private OnRefreshListener listener;
	private ListAdapter adapter;
	private int state = IDLE;
	private boolean pulldown = true, footerHidden;
	/**
	 * The y where the current pull began at the top, or -1 when there is none.
	 */
	private float downY = -1;

	/** Shows the footer again once the data changes with at least one item. */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (footerHidden && adapter.getCount() > 0) {
				footerHidden = false;
				footerText.setVisibility(VISIBLE);
			}
		}
	};

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerText = new TextView(context);
		footerText = new TextView(context);
		// Passing false keeps the rows from being selected or clicked as list items; the footer
		// still gets its own click listener.
		addHeaderView(row(headerText, PULL), null, false);
		View footer = row(footerText, MORE);
		footer.setOnClickListener(this);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	/** A row holding the text, so hiding the text collapses the row. */
	private View row(TextView text, String s) {
		// 10 dp in pixels, e.g. 20 px at density 2.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		text.setText(s);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, pad, 0, pad);
		FrameLayout row = new FrameLayout(getContext());
		row.addView(text);
		return row;
	}

	public void setonRefreshListener(OnRefreshListener l) {
		listener = l;
	}

	public void setPulldownRefreshEnable(boolean enable) {
		pulldown = enable;
		headerText.setVisibility(enable ? VISIBLE : GONE);
	}

	@Override
	public void setAdapter(ListAdapter a) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		// The raw adapter is kept because the list wraps it with the header and footer, so its
		// count excludes those rows.
		adapter = a;
		if (a != null)
			a.registerDataSetObserver(observer);
		super.setAdapter(a);
	}

	/** Hides the footer until the adapter's data next changes with at least one item. */
	public void hideFooter() {
		footerHidden = true;
		footerText.setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean top = getFirstVisiblePosition() == 0;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = top ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Catches a gesture that began lower down and scrolled the list back to its top.
			if (downY < 0 && top)
				downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Fires when the finger ends more than 80 px below where it was at the top, e.g. down
			// at 10 and up at 200 gives 190.
			if (downY >= 0 && top && ev.getY() - downY > 80 && pulldown && state == IDLE) {
				state = REFRESHING;
				headerText.setText("正在刷新...");
				if (listener != null)
					listener.onRefresh();
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void loadMore() {
		if (state != IDLE || footerHidden)
			return;
		state = LOADING;
		footerText.setText("正在加载...");
		if (listener != null)
			listener.onLoadMore();
	}

	/** The footer tap. */
	@Override
	public void onClick(View v) {
		loadMore();
	}

	/** Checked when a scroll settles, not on every layout, so a short list does not load in a loop. */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so the last position is the footer row.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1)
			loadMore();
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
	}

	/** Ends a refresh or a load, whichever is showing. */
	public void onRefreshComplete() {
		state = IDLE;
		headerText.setText(PULL);
		footerText.setText(MORE);
	}

	/** Same as onRefreshComplete. */
	public void onLoadMoreComplete() {
		onRefreshComplete();
	}

	/** Back to idle and says there is nothing newer. */
	public void onRefreshSkipped() {
		onRefreshComplete();
		Toast.makeText(getContext(), getContext().getString(R.string.refreshNoPlus), Toast.LENGTH_SHORT).show();
	}
}
