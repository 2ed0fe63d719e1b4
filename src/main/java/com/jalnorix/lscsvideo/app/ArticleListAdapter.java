/*
 * Feeds rows from an ArticleSource into a list, building one ArticleViewHolder per new row view
 * and rebinding it when a view is reused. It also runs the favorite toggle. toggleFavorite records
 * the tapped article and view in shared fields. A FavoriteThread reads those fields to add or
 * remove the favorite. A FavoriteHandler then reads them again to update the icon and show a
 * message. A null source gives an empty list.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.liux.app.MainApp;
import com.liux.app.core.ArticleSource;
import com.liux.app.loader.ImageLoader;
import com.liux.app.json.ArticleInfo;
import com.liux.app.json.FavoriteInfo;

public class ArticleListAdapter extends BaseAdapter {

    /**
     * Static, and set by every ArticleViewHolder constructor, so all adapters share the loader
     * obtained last.
     */
    static ImageLoader imageLoader;
    Context context = null;
    Bitmap placeholderBitmap;
    ArticleSource dataSource;
    private LayoutInflater inflater;
    boolean isFavorite = false;
    FavoriteInfo favoriteInfo;
    ArticleInfo currentArticle;
    View currentView;
    boolean wasFavorite = false;

    public ArticleListAdapter(Context context, ArticleSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.inflater = LayoutInflater.from(context);
    }

    final void toggleFavorite(ArticleInfo article, View view) {
        currentArticle = article;
        currentView = view;
        isFavorite = MainApp.getInstance().favoriteManager.contains(currentArticle.id);
        // wasFavorite keeps that same starting state, so FavoriteHandler refreshes favorites only
        // after a removal.
        wasFavorite = MainApp.getInstance().favoriteManager.contains(currentArticle.id);
        // FavoriteThread writes "1" into the view's tag just before it posts its result, and
        // FavoriteHandler then puts the article back; while the tag reads "1", no new thread
        // starts for that view.
        if ((currentView.getTag() == null) || !"1".equals(currentView.getTag().toString())) {
            new FavoriteThread(this, new FavoriteHandler(this)).start();
        }
    }

    public int getCount() {
        return (this.dataSource == null) ? 0 : this.dataSource.size();
    }

    public Object getItem(int position) {
        return (this.dataSource == null) ? null : this.dataSource.get(position);
    }

    public long getItemId(int position) {
        return (this.dataSource == null) ? 0 : position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.related_item, null);
            convertView.setTag(holder = new ArticleViewHolder(this, this.context, convertView));
        } else
            holder = (ArticleViewHolder) convertView.getTag();
        holder.bind(position);
        return convertView;
    }

}
