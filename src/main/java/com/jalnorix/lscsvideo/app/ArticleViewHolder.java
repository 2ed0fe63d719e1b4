/*
 * Holds the views of one article row, fills them from the adapter's data source and reacts to
 * taps. bind runs on every display of the row and replaces the held article, so openArticle and
 * the favorite icon act on the article bound last. Rows with a video url play the video and are
 * added to the video history. Other rows open ArticleActivity with the article's url and title.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liux.app.ArticleActivity;
import com.liux.app.MainApp;
import com.liux.app.loader.ImageLoader;
import com.liux.app.json.ArticleInfo;
import com.liux.app.util.UiUtils;
import com.liux.app.util.StringUtils;

/**
 * 
 * 视频列表ViewHolder
 */
public class ArticleViewHolder {

    final ArticleListAdapter owner;

    private Context context;
    private TextView titleView;
    private ImageView thumbView;
    private TextView timeView;
    private ImageView favoriteView;
    private ArticleInfo article;

    public ArticleViewHolder(ArticleListAdapter owner, Context context, View view) {
        this.owner = owner;
        this.context = context;
        this.titleView = (TextView) view.findViewById(R.id.txt_title);
        this.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
        this.timeView = (TextView) view.findViewById(R.id.txt_posttime);
        this.favoriteView = (ImageView) view.findViewById(R.id.img_mark);

        // Each new holder decodes the placeholder again and overwrites the adapter's bitmap and
        // the shared static loader, so both are ready before the first bind.
        owner.placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_video);
        ArticleListAdapter.imageLoader = ImageLoader.getInstance(context);
    }

    public void openArticle() {
        // Only a non-empty video url adds the article to the history, before playback; opening an
        // article page records nothing.
        if (!StringUtils.isEmpty(this.article.videourl))
            MainApp.getInstance().videoHistory.add(this.article);
        if (StringUtils.isEmpty(this.article.videourl)) {
            Intent intent = new Intent(this.context, ArticleActivity.class);
            intent.putExtra("url", this.article.url);
            intent.putExtra("title", this.article.title);
            this.context.startActivity(intent);
        } else {
            UiUtils.playVideo(this.context, this.article.videourl);
        }
    }

    public void bind(int position) {
        // The data source must be non-null and the position in range here; with a null source the
        // adapter reports zero rows, so getView is not reached.
        this.article = this.owner.dataSource.get(position);

        this.titleView.setText(this.article.title);
        this.timeView.setText(this.article.posttime);

        if (!StringUtils.isEmpty(this.article.img)) {
            // The image url is set as the thumb's tag before display, which receives only the
            // view and the placeholder.
            this.thumbView.setTag(this.article.img);
            ArticleListAdapter.imageLoader.display(this.thumbView, this.owner.placeholderBitmap);
        } else
            this.thumbView.setImageResource(R.drawable.default_video);
        // Leaves the adapter-wide isFavorite alone: a favorite thread may still be reading it.
        this.favoriteView.setSelected(MainApp.getInstance().favoriteManager.contains(this.article.id));
        // The article stored as the tag is what FavoriteClickListener passes to toggleFavorite.
        this.favoriteView.setTag(this.article);
        this.favoriteView.setOnClickListener(new FavoriteClickListener(this));
    }

}
