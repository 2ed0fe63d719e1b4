/*
 * Routes taps on the home page's main category buttons. The channel button moves HomeActivity's
 * pager to the channel page and its tab 2. Each of the other six buttons pairs a request code from
 * 10 to 60 with one of CategoryPageView's name arrays, then swaps the home panel for the
 * sub-category panel.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final CategoryPageView owner;
	
	CategoryClickListener(CategoryPageView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		String[] categories = new String[0];
		int request = 0;
		switch (id) {
		case R.id.channelBtn:
			// Index 1 is the channel page in HomeActivity's pager; the return skips the panel swap
			// below.
			owner.homeActivity.pager.setToScreen(1);
			owner.homeActivity.channelView.selectTab(2);
			return;
		case R.id.mainCategoryBtn:
			request = 10;
			categories = CategoryPageView.mainCategories;
			break;
		case R.id.howToPlayBtn:
			request = 20;
			categories = CategoryPageView.arenaCategories;
			break;
		case R.id.playerBtn:
			request = 30;
			categories = CategoryPageView.heroNames;
			break;
		case R.id.soldierBtn:
			request = 40;
			categories = CategoryPageView.leagueNames;
			break;
		case R.id.eventBtn:
			request = 50;
			categories = CategoryPageView.commentatorNames;
			break;
		case R.id.videoBtn:
			request = 60;
			categories = CategoryPageView.videoTypes;
			break;
		default:
			break;
		}
		// An unknown id leaves request at 0, so nothing changes.
		if (request > 0) {
			/**进入二级分类*/
			owner.homePanel.setVisibility(View.INVISIBLE);
			owner.categoryPanel.setVisibility(View.VISIBLE);
			owner.showSubCategories(categories, request);
		}
	}
}
