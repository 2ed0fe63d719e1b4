/*
 * Turns a tap on one of the channel dialog's nine buttons into a hero channel and reloads the home
 * list with it. Button n gives channel id 300+n and the name at index n of
 * CategoryPageView.heroNames, which go into a new ChannelInfo. A new ArticleLoader and
 * ChannelArticleAdapter are then built on the home activity and attached to its list before
 * refreshList runs. Every tap dismisses the dialog, whether a button matched or not.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.liux.app.json.ChannelInfo;
import com.liux.app.loader.ArticleLoader;

class ChannelClickListener implements OnClickListener {

	final ChannelDialog dialog;

	ChannelClickListener(ChannelDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Stays 0 for a view not covered by the switch, which skips the reload below.
		int channelId = 0;
		String heroId = "";
		
		switch (id) {
			case R.id.dialogChannelButton0:
				// For example, dialogChannelButton4 gives id 304 and heroNames[4].
				channelId = 300;
				heroId = CategoryPageView.heroNames[0];
				break;
			case R.id.dialogChannelButton1:
				channelId = 301;
				heroId = CategoryPageView.heroNames[1];
			break;
			case R.id.dialogChannelButton2:
				channelId = 302;
				heroId = CategoryPageView.heroNames[2];
			break;
			case R.id.dialogChannelButton3:
				channelId = 303;
				heroId = CategoryPageView.heroNames[3];
			break;
			case R.id.dialogChannelButton4:
				channelId = 304;
				heroId = CategoryPageView.heroNames[4];
			break;
			case R.id.dialogChannelButton5:
				channelId = 305;
				heroId = CategoryPageView.heroNames[5];
			break;
			case R.id.dialogChannelButton6:
				channelId = 306;
				heroId = CategoryPageView.heroNames[6];
			break;
			case R.id.dialogChannelButton7:
				channelId = 307;
				heroId = CategoryPageView.heroNames[7];
			break;
			case R.id.dialogChannelButton8:
				channelId = 308;
				heroId = CategoryPageView.heroNames[8];
			break;
		}
		
		if (channelId > 0) {
			ChannelInfo info = new ChannelInfo();
			info.id = channelId;
			// Only the value after id= differs between buttons; the hero name is appended as is,
			// without URL encoding.
			info.url = "http://www.gamevideo.example/api/gg/cat/?g=\u7089\u77f3\u4f20\u8bf4&list=video&id=" + heroId;
			
			// The loader is replaced before the adapter that wraps it is built, and the adapter is
			// attached before refreshList, so the list view already holds the new adapter when the
			// refresh starts.
			dialog.home.homeView.loader = new ArticleLoader(dialog.home, info);
			dialog.home.homeView.listAdapter = new ChannelArticleAdapter(dialog.home, dialog.home.homeView.loader);
			dialog.home.homeView.listView.setAdapter(dialog.home.homeView.listAdapter);
			dialog.home.homeView.refreshList();
		}
		
		dialog.dismiss();
	}
}
