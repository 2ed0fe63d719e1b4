/*
 * Shows one channel's article list under a banner header, with pull-to-refresh and load-more.
 * onCreate reads the channel id, URL suffix, title and a flag from the Intent, builds an
 * ArticleLoader for that channel, adds the banner as a list header and starts the first load.
 * Banners come from the app-wide banner loader and must be set before initBanner. Each list action
 * goes to its own task class that holds this activity.
 */
package com.jalnorix.lscsvideo.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liux.app.BaseActivity;
import com.liux.app.MainApp;
import com.liux.app.loader.ArticleLoader;
import com.liux.app.json.BannerInfo;
import com.liux.app.json.ChannelInfo;
import com.liux.app.util.StringUtils;
import com.liux.app.widget.BannerAdapter;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;
import com.liux.app.widget.ViewFlow;
import com.liux.app.widget.ViewFlowCircleIndicator;

import java.util.List;

public class PageZiliaoActivity extends BaseActivity implements OnRefreshListener {
    boolean isChannelR;
    private Button backButton;
    MyListView listView;
    LinearLayout headerLayout;
    ViewFlow bannerFlow;
    ViewFlowCircleIndicator bannerIndicator;
    ArticleSourceAdapter adapter;
    ArticleLoader loader;
    TextView titleView;
    TextView bannerTitle;
    BannerAdapter bannerAdapter;
    List<BannerInfo> banners;
    PageZiliaoActivity activity;
    View headerView;

    /**
     * Starts the flow at selection banners.size() with a side buffer of the same size, e.g. 4
     * banners start at 4, then turns on auto flow with a 6000 time span.
     */
    private void initBanner() {
        headerView = View.inflate(this.activity, R.layout.header_banner, null);
        this.bannerFlow = (ViewFlow) this.headerView.findViewById(R.id.banner_flow);
        this.bannerIndicator = (ViewFlowCircleIndicator) this.headerView.findViewById(R.id.banner_indic);
        this.bannerTitle = (TextView) this.headerView.findViewById(R.id.banner_title);
        this.bannerAdapter = new BannerAdapter(this.activity, this.banners, this.bannerTitle);
        this.bannerFlow.setAdapter(this.bannerAdapter);
        this.bannerFlow.setSideBuffer(this.banners.size());
        this.bannerFlow.setFlowIndicator(this.bannerIndicator);
        this.bannerFlow.setSelection(this.banners.size());
        this.bannerFlow.setTimeSpan(6000L);
        this.bannerFlow.startAutoFlow();
        refreshBanner();
    }

    /**
     * Hands the current banner list to the adapter and resets buffer and selection to its size so
     * the indicator matches the new count.
     */
    private void refreshBanner() {
        this.bannerAdapter.setBanners(this.banners);
        this.bannerFlow.setSideBuffer(this.banners.size());
        this.bannerFlow.setSelection(this.banners.size());
        this.bannerIndicator.refresh();
    }

    final void startStaleCheck() {
        new PageFetchTask(this).execute();
    }

    public void loadChannelList() {
        new PageRefreshTask(this).execute();
    }

    @Override
    public void onLoadMore() {
        new PageAppendTask(this).execute();
    }

    @Override
    public void onRefresh() {
        new PageStatusTask(this).execute();
    }

    public boolean refreshIfStale() {
        // Staleness is checked first so fresh data costs no refresh; true only when a refresh ran
        // and succeeded.
        return this.loader.isStale() ? this.loader.refresh() : false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        this.activity = this;
        this.backButton = (Button) findViewById(R.id.topButton);
        this.backButton.setOnClickListener(new CloseClickListener(this));
        // Must come before initBanner, which sizes the flow from this list.
        this.banners = MainApp.getInstance().bannerLoader.getBanners();
        initBanner();

        // A missing Channel_ID extra gives 0.
        int cid = getIntent().getIntExtra("Channel_ID", 0);
        String curl = getIntent().getStringExtra("Channel_Url");
        String ctitle = getIntent().getStringExtra("Channel_title");
        this.isChannelR = getIntent().getBooleanExtra("channel_isR", false);
        this.titleView = (TextView) findViewById(R.id.titleView);
        if (!StringUtils.isEmpty(ctitle))
            this.titleView.setText(ctitle);
        ChannelInfo channel = new ChannelInfo();
        channel.id = cid;
        // The Channel_Url extra follows id=, e.g. 热门视频 gives ...&id=热门视频; Java concatenation turns
        // a missing extra into the text null.
        channel.url = "http://www.videoportal.example/api/gg/cat/?g=炉石传说&id=" + curl;
        this.loader = new ArticleLoader(this.activity, channel);
        this.adapter = new ArticleSourceAdapter(this.activity, this.loader);
        this.headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        this.listView = (MyListView) findViewById(R.id.listView);
        // The banner header is added before setAdapter with isSelectable false, so item positions
        // start after it.
        this.listView.addHeaderView(this.headerView, null, false);
        this.listView.setAdapter(this.adapter);
        this.listView.setonRefreshListener(this);
        this.listView.setOnItemClickListener(new VideoItemClickListener(this));

        loadChannelList();
    }
}
