/*
 * Hosts the main screen: a ScrollLayout pager with three pages (home categories, a tabbed channel
 * view and a video panel), five bottom tab icons that share one click listener, a right-side
 * sliding menu and a banner controller. onCreate sets the layout, runs the base class setup, then
 * builds everything in initViews. The back key first closes an open menu, then shows the banner if
 * it is hidden, and only otherwise falls through to default handling.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.liux.app.BaseActivity;
import com.jalnorix.lscsvideo.app.widget.ScrollLayout;
import com.jalnorix.lscsvideo.app.widget.TabSelectListener;

public class HomeActivity extends BaseActivity{
	ScrollLayout pager;
	CategoryPageView homeView;
	TabContentView channelView;
	CategoryPanel videoView;
	FrameLayout contentFrame;
	HomeBannerController bannerController;
	/**
	 * Set in onCreate before initViews, which hands it to each page; null until then.
	 */
	HomeActivity self;
	
	ImageView tabIcon1;
	ImageView tabIcon2;
	ImageView tabIcon3;
	ImageView tabIcon4;
	ImageView tabIcon5;
	
	private View.OnClickListener tabClickListener = new HomeTabClickListener(this);
	
	SlidingMenu slidingMenu;
	RightMenu menuView;
	
	private void initViews(){
		contentFrame= (FrameLayout) findViewById(R.id.contentFrame);
		pager = (ScrollLayout) findViewById(R.id.pager);
		homeView = new CategoryPageView(self);
		videoView = new CategoryPanel(self);
		channelView = new TabContentView(self);
		pager.setIsScroll(false);
		// Page order matters: 0 home, 1 channel, 2 video; CategoryClickListener moves to index 1
		// for the channel view.
		pager.addView(homeView.getView());
		pager.addView(channelView.getView());
		pager.addView(videoView.getRootView());
		// Starts the home list's first load as soon as the page exists.
		homeView.refreshList();
		
		tabIcon1 = (ImageView) findViewById(R.id.tab_1);
		tabIcon2 = (ImageView) findViewById(R.id.tab_2);
		tabIcon3 = (ImageView) findViewById(R.id.tab_3);
		tabIcon4 = (ImageView) findViewById(R.id.tab_4);
		tabIcon5 = (ImageView) findViewById(R.id.tab_5);
		tabIcon1.setOnClickListener(tabClickListener);
		tabIcon2.setOnClickListener(tabClickListener);
		tabIcon3.setOnClickListener(tabClickListener);
		tabIcon4.setOnClickListener(tabClickListener);
		tabIcon5.setOnClickListener(tabClickListener);
		// Tab 1 starts selected to match page 0 being shown.
		tabIcon1.setSelected(true);
		pager.setOnTabSelectListener(scrollListener);
		
		menuView = new RightMenu(self);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow_right);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset2);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(menuView.getContentView());

		// Built last, so onKeyDown relies on initViews having finished.
		bannerController = new HomeBannerController(self);
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		self = this;
		
		initBaseData();
		initBaseViews();
		
		initViews();
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(slidingMenu != null && slidingMenu.isMenuShowing())
			{
				slidingMenu.showContent();
				return true;
			}
			// With the banner hidden, back shows it and consumes the key; with it showing, adReady
			// is cleared and the key goes on to default handling.
			if(!bannerController.bannerView.isShown())
			{
				bannerController.showBanner();
				return true;
			}
			else
			{
				HomeBannerController.adReady = false;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	private TabSelectListener scrollListener = new TabChangeListener(this);
	
}
