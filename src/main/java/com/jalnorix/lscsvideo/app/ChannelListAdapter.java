/*
 * Adapts a ChannelSource to a list, but its rows use the list_item_article layout and a
 * FavoriteHolder, and getItem reads entries through getFavorite. A null source yields zero rows
 * and a null item. setSelectedPosition stores a position, which starts at -1, and makes every
 * visible row redraw.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.liux.app.core.ChannelSource;
import com.liux.app.loader.ImageLoader;

public class ChannelListAdapter extends BaseAdapter {

    static ImageLoader imageLoader;
    private Context context = null;
    Bitmap placeholderBitmap;
    ChannelSource dataSource;
    private LayoutInflater inflater;
    private int selectedPosition = -1;

    public ChannelListAdapter(Context context, ChannelSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged makes the list call getView again for the visible rows, so each
        // holder is bound afresh after the position changes.
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return (this.dataSource == null) ? 0 : this.dataSource.size();
    }

    public Object getItem(int position) {
        return (this.dataSource == null) ? null : this.dataSource.getFavorite(position);
    }

    /**
     * The row position doubles as the item id; with a null source the id is 0.
     */
    public long getItemId(int position) {
        return (this.dataSource == null) ? 0 : position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FavoriteHolder holder;
        // Rows are recycled. A new view gets a FavoriteHolder in its tag, a reused view keeps its
        // holder, and bind refills it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_article, null);
            convertView.setTag(holder = new FavoriteHolder(this, this.context, convertView));
        } else
            holder = (FavoriteHolder) convertView.getTag();

        holder.bind(position);

        return convertView;
    }

}
