package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.liux.app.MainApp;
import com.liux.app.data.FavoriteManager;
import com.liux.app.data.VideoHistory;
import com.liux.app.json.ArticleInfo;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签内容视图
 */
public class TabContentView implements OnRefreshListener {
	/** 环境上下文 */
	Context context;
	/** 根布局视图 */
	private View rootView;
	/** 收藏标签 */
	private Button favoritesTab;
	/** 历史标签 */
	private Button historyTab;
	/** 历史文章 */
	private List<ArticleInfo> articles = new ArrayList<ArticleInfo>();
	/** 收藏管理器 */
	FavoriteManager favoriteManager;
	/** 收藏适配器 */
	ChannelListAdapter favoriteAdapter;
	/** 历史管理器 */
	private VideoHistory history;
	/** 收藏列表布局 */
	LinearLayout favoriteContainer;
	/** 收藏列表 */
	MyListView favoriteList;
	/** 历史文章列表 */
	ListView articleList;
	/** 空视图 */
	TextView emptyView;
	/** 历史列表适配器 */
	ArticleAdapter articleAdapter;
	/** 标签点击监听事件 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * 构造函数 Constructor.
	 * 
	 * @param context
	 */
	public TabContentView(Context context) {
		super();
		this.context = context;
		initViews();
	}

	/**
	 * 初始化视图 To initialize what we'll show.
	 */
	private void initViews() {
		rootView = View.inflate(context, R.layout.home_layout, null);
		favoritesTab = (Button) rootView.findViewById(R.id.btn_articles);
		historyTab = (Button) rootView.findViewById(R.id.btn_favorites);
		favoritesTab.setOnClickListener(tabClickListener);
		historyTab.setOnClickListener(tabClickListener);
		favoritesTab.setSelected(true);
		favoriteContainer = (LinearLayout) rootView
				.findViewById(R.id.favoriteContainer);
		favoriteManager = MainApp.getInstance().favoriteManager;
		// A fixed list of channel ids, handed to the favorite manager before the adapter is built
		// from that same manager.
		favoriteManager.setChannelIds(1, 100, 101, 102, 103, 104, 105, 200,
				201, 202, 203, 204, 300, 301, 302, 303, 304, 305, 306, 307,
				308, 309, 310, 400, 401, 402, 403, 404, 405, 406, 407, 408,
				409, 410, 500, 501, 502, 503, 504, 505, 506, 507, 508, 509,
				510, 10101);
		favoriteAdapter = new ChannelListAdapter(context,
				favoriteManager);
		favoriteList = (MyListView) rootView.findViewById(R.id.favoritesList);
		favoriteList.setAdapter(favoriteAdapter);
		favoriteList.setonRefreshListener(this);
		favoriteList.setOnItemClickListener(new ListItemClickListener(this));
		loadFavorites();
		emptyView = (TextView) rootView.findViewById(R.id.emptyView);
		articleAdapter = new ArticleAdapter(context, articles);
		articleList = (ListView) rootView.findViewById(R.id.final_result);
		articleList.setAdapter(articleAdapter);
		articleList
				.setOnItemClickListener(new ResultItemClickListener(this));
	}

	/**
	 * 加载文章 To load the articles.
	 */
	private void loadFavorites() {
		new ReloadTask(this).execute();
	}

	/**
	 * 返回根布局视图 To return the root view.
	 * 
	 * @return the root view
	 */
	public View getView() {
		return rootView;
	}

	/**
	 * 选择标签 To select the specified tab.
	 * 
	 * @param tab
	 *            标签 Specified tab
	 */
	public void selectTab(int tab) {
		// Both tabs are deselected first so exactly one ends up selected. A tab value other than 1
		// or 2 leaves none selected and all lists unchanged.
		favoritesTab.setSelected(false);
		historyTab.setSelected(false);
		switch (tab) {
		// 收藏标签
		case 1:
			// Favorites tab: hides the history list and its empty view, then reloads the
			// favorites.
			favoritesTab.setSelected(true);
			articleList.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			loadFavorites();
			break;
		// 历史标签
		case 2:
			// History tab: hides the favorites views. refreshHistory then chooses between the
			// history list and the empty view.
			historyTab.setSelected(true);
			favoriteList.setVisibility(View.GONE);
			favoriteContainer.setVisibility(View.GONE);
			refreshHistory();
			break;
		}
	}

	/**
	 * 刷新回调 Called to refresh the list.
	 */
	@Override
	public void onRefresh() {
		// Pull-to-refresh and load-more both hand off to async tasks.
		new FetchResultTask(this).execute();
	}

	/**
	 * 加载更多回调 Called to load more items.
	 */
	@Override
	public void onLoadMore() {
		new LoadMoreCompleteTask(this).execute();
	}

	/**
	 * 刷新历史 To refresh the history.
	 */
	public void refreshHistory() {
		// articles is the same list the ArticleAdapter holds, so it is cleared and refilled in
		// place rather than replaced.
		if (articles != null && articles.size() > 0) {
			articles.clear();
		}
		// 视频历史
		history = MainApp.getInstance().videoHistory;
		// A fresh VideoHistory is compared by version. On a mismatch MainApp and the entries below
		// switch to the new instance.
		VideoHistory newHistory = new VideoHistory();
		if (newHistory.getVersion() != history.getVersion()) {
			MainApp.getInstance().videoHistory = newHistory;
			history = newHistory;
		}
		articles.addAll(history.getAll());
		articleAdapter.notifyDataSetChanged();
		// An empty history shows emptyView in place of the list.
		if (articles.size() <= 0) {
			articleList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			articleList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}
}
