/*
 * Builds and drives the home page: a pull-to-refresh article list fed by an ArticleLoader, main
 * category buttons that open generated sub-category lists, a quick-pick icon grid, and a keyword
 * search list fed by a SearchLoader. The constructor inflates the layout and wires each widget to
 * a small listener or AsyncTask class that holds this object and uses its package-private fields.
 * isSearchMode and searchKeyword decide whether list callbacks act on the search list or the home
 * list.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liux.app.loader.ArticleLoader;
import com.liux.app.data.SearchLoader;
import com.liux.app.json.ChannelInfo;
import com.liux.app.util.StringUtils;
import com.liux.app.widget.MyListView;
import com.liux.app.widget.OnRefreshListener;

public class CategoryPageView implements OnRefreshListener {
	private View rootView;
	LinearLayout homePanel;
	Button topButton;
	Button menuButton;
	LinearLayout categoryPanel;
	Button moreButton;
	LinearLayout categoryContainer;
	LinearLayout loadingLayout;
	LinearLayout searchPanel;
	LinearLayout clearLayout;
	EditText searchInput;
	GridView gridView;
	IconTextAdapter gridAdapter;
	ImageView searchIcon;
	Context context;
	/**首页加载的文章列表*/
	ArticleLoader loader;
	ChannelArticleAdapter listAdapter;
	MyListView listView;
	/**搜索的文章列表*/
	SearchLoader searchLoader;
	ArticleListAdapter searchAdapter;
	MyListView searchListView;
	/**主分类按钮*/
	private int[] categoryButtonIds = {
		R.id.channelBtn,
		R.id.mainCategoryBtn,
		R.id.howToPlayBtn,
		R.id.playerBtn,
		R.id.soldierBtn,
		R.id.eventBtn,
		R.id.videoBtn
	};
	/**
	 * Sub-category names for the main category button, request code 10; arenaCategories through
	 * videoTypes below map to codes 20 to 60 the same way in CategoryClickListener.
	 */
	public static final String[] mainCategories = {
			"炉石每周top5",
			"炉石咖啡厅",
			"炉石档案馆",
			"炉石G点"
	};
	
	public static final String[] arenaCategories = {
			"竞技场解说",
			"天梯解说",
			"教学解说"
	};
	
	public static final String[] heroNames = {
			"战士",
			"萨满",
			"潜行者",
			"圣骑士",
			"猎人",
			"德鲁伊",
			"术士",
			"法师",
			"牧师"
	};
	
	public static final String[] leagueNames = {
			"ECL联赛",
			"CSL联赛",
			"黄金系列赛",
			"中韩争霸赛",
			"中美对抗赛",
			"其他赛事"
	};
	
	public static final String[] commentatorNames = {
			"少帮主的炉石酒馆",
			"turmp解说",
			"一可的炉石旅店",
			"毕游侠解说",
			"李博解说",
			"董大师解说",
			"暗夜旅团解说",
			"JY解说",
			"小苍解说",
			"旅法师营地",
			"其他解说"
	};
	
	public static final String[] videoTypes = {
			"哀绿教你虐菜菜",
			"炉石趣味视频",
			"绅士向",
			"其他视频"
	};
	
	/**分区icon*/
	public static final int[] iconIds = {
		R.drawable.icon_cat_0,
		R.drawable.icon_cat_1,
		R.drawable.icon_cat_2,
		R.drawable.icon_cat_3,
		R.drawable.icon_cat_4,
		R.drawable.icon_cat_3,
		R.drawable.icon_cat_0,
		R.drawable.icon_cat_5,
		R.drawable.icon_cat_1,
		R.drawable.icon_cat_2,
		R.drawable.icon_cat_6
	};
	
	/**
	 * Grid labels handed with iconIds to IconTextAdapter; both arrays hold 11 entries.
	 */
	public static final String[] quickNames = {
		"炉石每周top5",
		"CSL联赛",
		"少帮主解说馆",
		"JY解说",
		"一可的炉石旅店",
		"小苍解说",
		"竞技场解说",
		"天梯解说",
		"毕游侠解说",
		"李博解说",
		"黄金系列赛"
	};
	
	/**分区搜索的关键词*/
	String searchKeyword;
	/**
	 * Read by RefreshTask: true calls loader.refresh(), false calls loader.load() and then chains
	 * the hot-video check.
	 */
	boolean isFullRefresh = false;
	/**是否正在搜索模式中*/
	boolean isSearchMode = false;
	/**
	 * The same object as context, cast so listeners can reach the pager, channel view and sliding
	 * menu.
	 */
	HomeActivity homeActivity;
	
	public CategoryPageView(Context context) {
		super();
		this.context = context;
		// A context that is not a HomeActivity throws ClassCastException here.
		this.homeActivity = (HomeActivity) context;
		initViews();
	}
	
	private void initViews(){
		// Inflated without a parent; HomeActivity adds it to its pager through getView.
		rootView = View.inflate(context, R.layout.page_one, null);
		categoryPanel = (LinearLayout) rootView.findViewById(R.id.categoryPanel);
		categoryContainer = (LinearLayout) rootView.findViewById(R.id.categoryContainer);
		moreButton = (Button) rootView.findViewById(R.id.moreButton);
		moreButton.setOnClickListener(new HidePanelClickListener(this));
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loadingView);
		
		/**首页文章列表*/
		ChannelInfo channel = new ChannelInfo();
	    channel.id = 1;
	    channel.url = "http://www.videoportal.example/api/gg/cat/?g=炉石传说&id=热门视频&list=video";
	    // The loader starts empty; RefreshTask fills it when HomeActivity calls refreshList.
	    loader = new ArticleLoader(context, channel);
	    listAdapter = new ChannelArticleAdapter(context, loader);
	    listView = (MyListView) rootView.findViewById(R.id.listView);
	    listView.setAdapter(listAdapter);
	    // Pull-down and load-more on this list come back to onRefresh and onLoadMore below.
	    listView.setonRefreshListener(this);
	    listView.setOnItemClickListener(new ChannelItemClickListener(this));
	    
	    homePanel = (LinearLayout) rootView.findViewById(R.id.homePanel);
	    /**注册主分类按钮*/
	    for (int i = 0; i < categoryButtonIds.length; i++) {
			// categoryClickListener is a field initializer, which Java runs before the constructor
			// body calls initViews, so it is already set; all seven buttons share it.
			rootView.findViewById(categoryButtonIds[i]).setOnClickListener(categoryClickListener);
		}
	    
	    searchPanel = (LinearLayout) rootView.findViewById(R.id.searchPanel);
	    searchPanel.setOnClickListener(new HideSearchClickListener(this));
	    clearLayout = (LinearLayout) rootView.findViewById(R.id.clearLayout);
	    clearLayout.setOnClickListener(new NoOpClickListener(this));
	    searchInput = (EditText) rootView.findViewById(R.id.searchInput);
	    
	    gridAdapter = new IconTextAdapter(context, iconIds, quickNames);
	    gridView = (GridView) rootView.findViewById(R.id.gridView);
	    gridView.setAdapter(gridAdapter);
	    gridView.setOnItemClickListener(new QuickPickItemClickListener(this));
	    
	    /**搜索的文章列表*/
	    String url = "http://www.videoportal.example/api/gg/search/?g=炉石传说&list=video&q=";
	    searchLoader = new SearchLoader(context, url);
	    searchAdapter = new ArticleListAdapter(context, searchLoader);
	    searchListView = (MyListView) rootView.findViewById(R.id.searchView);
	    searchListView.setAdapter(searchAdapter);
	    searchListView.setonRefreshListener(this);
	    // Pull-down is off for results, and onRefresh ignores search mode anyway, so only
	    // load-more reaches this object from this list.
	    searchListView.setPulldownRefreshEnable(false);
	    searchListView.setOnItemClickListener(new ArticleItemClickListener(this));
	    searchListView.hideFooter();
	   
	    searchIcon = (ImageView) rootView.findViewById(R.id.searchIcon);
	    searchIcon.setOnClickListener(new SearchSubmitClickListener(this));
	    
	    topButton = (Button) rootView.findViewById(R.id.topButton);
	    topButton.setOnClickListener(new ShowSearchClickListener(this));
	    menuButton = (Button) rootView.findViewById(R.id.menuButton);
	    menuButton.setOnClickListener(new MenuClickListener(this));
	}

	private View.OnClickListener categoryClickListener = new CategoryClickListener(this);
	/**
	 * Builds one tappable row per name, each placed after a 1-pixel divider, so n names give 2n
	 * children; null or empty input hides the container instead. Rows are tagged with their index
	 * and carry the request code, e.g. the second arena entry gets tag 1 and code 20.
	 */
	final void showSubCategories(String[] categories, int category) {
		if (categories == null || categories.length == 0) {
			categoryContainer.setVisibility(View.GONE);
			return;
		}
		categoryContainer.setVisibility(View.VISIBLE);
		// Clearing first keeps rows from an earlier category from piling up.
		categoryContainer.removeAllViews();
		for (int i = 0; i < categories.length; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lp_v = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
			TextView text = new TextView(context);
			text.setTextSize(14.0f);
			text.setLayoutParams(lp);
			text.setSingleLine(true);
			text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			text.setText(categories[i]);
			text.setTag(i);
			text.setTextColor(context.getResources().getColor(R.color.tabText));
			text.setBackgroundResource(R.drawable.bg_tab_item);
			text.setGravity(Gravity.CENTER);
			text.setPadding(8, 8, 8, 8);
			text.setOnClickListener(new ChannelTabClickListener(this, category, text));
			View spaceLine = new View(context);
			spaceLine.setLayoutParams(lp_v);
			spaceLine.setBackgroundResource(R.drawable.liner);
			categoryContainer.addView(spaceLine);
			categoryContainer.addView(text);
		}
		
	}
	
	final void search(String key) {
		// SearchTask runs the search off the UI thread and shows the result list only when it
		// returns items.
		new SearchTask(this, key).execute();
	}
	
	/**获取首页热门视频*/
	final void loadTopVideos(){
		// HotVideosTask refreshes and redraws only when the loader reports stale data.
		new HotVideosTask(this).execute();
	}
	
	public void refreshList() {
		// RefreshTask hides both lists behind the loading view until the load ends.
		new RefreshTask(this).execute();
	}
	
	@Override
	public void onLoadMore() {
		// In search mode more results load only once a keyword is stored; otherwise
		// ListLoadMoreTask pages the home list.
		if (this.isSearchMode) {
			if (!StringUtils.isEmpty(this.searchKeyword)) {
				new LoadMoreTask(this).execute();
			}
		} else {
			new ListLoadMoreTask(this).execute();
		}
	}

	@Override
	public void onRefresh() {
		// Pull-down refresh applies only to the home list.
		if (!this.isSearchMode) {
			new ListStatusTask(this).execute();
		}
	}

	public boolean refreshIfStale() {
		// Staleness is checked first so fresh data costs no refresh; true means a refresh ran and
		// succeeded. HotVideosTask calls this off the UI thread.
		return loader.isStale() ? loader.refresh() : false;
	}

	public View getView() {
		return rootView;
	}
}
