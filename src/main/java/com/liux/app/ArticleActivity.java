/*
 * Opens an article in a WebView. A "url" extra wins; without it, the "position" extra (0 when
 * missing) indexes MainApp.currentSource, which must already hold the list. The text zoom follows
 * the font size loaded by initBaseData, so that call must come first.
 */
package com.liux.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnorix.lscsvideo.app.R;
import com.liux.app.json.ArticleInfo;

import java.util.Arrays;

/**
 * One article: from the "url" and "title" extras, or the "position" extra into MainApp.currentSource.
 * The page shows at the stored font size.
 */
public class ArticleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		initBaseData();
		initBaseViews();

		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		if (url == null) {
			ArticleInfo article = MainApp.getInstance().currentSource
					.getArticle(getIntent().getIntExtra("position", 0));
			url = article.url;
			title = article.title;
		}
		((TextView) findViewById(R.id.article_title)).setText(title);
		WebView web = (WebView) findViewById(R.id.article_web);
		// small, normal, large, xlarge give 85, 100, 115 and 130 %.
		int size = Arrays.asList(getResources().getStringArray(R.array.font_size_value)).indexOf(fontSize);
		// An unknown size makes indexOf return -1 and falls back to 100; index 2 gives 85 + 30 =
		// 115.
		web.getSettings().setTextZoom(size < 0 ? 100 : 85 + 15 * size);
		web.loadUrl(url);
	}
}
