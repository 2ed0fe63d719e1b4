/*
 * Stand-in for the sliding menu library, which no registry serves: only the members the app calls.
 * A right-hand menu laid over the activity's content, shown and hidden without animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private int mode, touchMode, shadowWidth, shadowDrawable, behindOffset;
	private float fadeDegree;
	private boolean slidingEnabled = true;
	private View menu, shadow;
	private float downX, downY;
	private final int slop;

	public SlidingMenu(Activity activity) {
		super(activity);
		slop = ViewConfiguration.get(activity).getScaledTouchSlop() * 3;
	}

	/**
	 * The mode is stored but never read, so the menu is always at the right, whereas the library
	 * also supports a left menu and menus on both sides.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Stored but never read. The library uses it to choose which touches can open the menu, while
	 * here a swipe anywhere on the view can.
	 */
	public void setTouchModeAbove(int mode) {
		touchMode = mode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Moves the activity's content into this view and puts this view in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
		for (int i = 0; root.getChildCount() > 0; i++) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			addView(v, i, v.getLayoutParams());
		}
		root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu sits at the right, the screen width minus the behind offset wide, hidden until shown. */
	public void setMenu(View v) {
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		menu = v;
		v.setClickable(true);
		v.setVisibility(GONE);
		addView(v, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		shadow = new View(getContext());
		if (shadowDrawable != 0)
			shadow.setBackgroundResource(shadowDrawable);
		LayoutParams lp = new LayoutParams(shadowWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
		lp.rightMargin = width;
		shadow.setVisibility(GONE);
		addView(shadow, lp);
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	/** Whether the menu is showing. */
	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == VISIBLE;
	}

	/** Back to the content. */
	public void showContent() {
		show(false);
	}

	/** Toggles the menu. */
	public void toggle(boolean animate) {
		show(!isMenuShowing());
	}

	private void show(boolean open) {
		if (menu == null)
			return;
		menu.setVisibility(open ? VISIBLE : GONE);
		shadow.setVisibility(open ? VISIBLE : GONE);
	}

	/** A tap beside the open menu closes it; when enabled, a leftward swipe opens and a rightward one closes. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (menu == null)
			return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			if (isMenuShowing() && downX < getWidth() - menu.getWidth()) {
				showContent();
				return true;
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && slidingEnabled) {
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > slop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY) && (dx < 0) != isMenuShowing()) {
				show(dx < 0);
				return true;
			}
		}
		return false;
	}
}
