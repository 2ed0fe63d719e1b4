/*
 * Switches the owning page to one channel tab. It leaves search mode and builds a ChannelInfo from
 * the tab. It replaces the page's loader and list adapter with new ones for that channel and
 * starts a refresh.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.TextView;

import com.liux.app.loader.ArticleLoader;
import com.liux.app.json.ChannelInfo;

class ChannelTabClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    private final TextView tabView;
    private final int channelId;

    ChannelTabClickListener(CategoryPageView owner, int channelId, TextView tabView) {
        this.owner = owner;
        this.channelId = channelId;
        this.tabView = tabView;
    }

    public void onClick(View v) {
        // Leaves search mode and swaps the search list for the channel list.
        owner.isSearchMode = false;
        owner.searchListView.setVisibility(View.GONE);
        owner.listView.setVisibility(View.VISIBLE);
        ChannelInfo channel = new ChannelInfo();
        // The tab's tag must parse as an int, or NumberFormatException is thrown: channelId 3 with
        // tag "2" gives id 32.
        channel.id = channelId * 10 + Integer.parseInt(tabView.getTag().toString());
        // The tab's visible text is placed in the query as the id value.
        channel.url = "http://www.videoportal.example/api/gg/cat/?g=炉石传说&list=video&id=" + tabView.getText().toString();
        System.out.println(channel.url);
        owner.loader = new ArticleLoader(owner.context, channel);
        owner.listAdapter = new ChannelArticleAdapter(owner.context, owner.loader);
        owner.listView.setAdapter(owner.listAdapter);
        owner.refreshList();
    }

}
