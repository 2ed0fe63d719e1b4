/*
 * Builds a panel of six tappable category tiles from the category_panel layout and hands its root
 * view to a caller through getRootView. All tiles share one click listener, which receives this
 * panel. openChannel starts PageZiliaoActivity and passes the channel id, url type, title and isR
 * flag as extras.
 */
package com.jalnorix.lscsvideo.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

public class CategoryPanel {
    
    Context context;
    private View rootView;

    RelativeLayout firstLayout;
    RelativeLayout secondLayout;
    RelativeLayout thirdLayout;
    RelativeLayout fourthLayout;
    RelativeLayout fifthLayout;
    RelativeLayout sixthLayout;
    
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initViews attaches it to the tiles.
     */
    private View.OnClickListener clickListener = new CategoryPanelClickListener(this);

    public CategoryPanel(Context context) {
        this.context = context;
        this.initViews();
    }

    /**
     * These extra keys must match the names the receiving activity reads; with a mismatched key it
     * gets only the default value for that extra.
     */
    final void openChannel(int cid, String type, String title, boolean isR) {
        Intent intent = new Intent(this.context, PageZiliaoActivity.class);
        intent.putExtra("Channel_ID", cid);
        intent.putExtra("Channel_Url", type);
        intent.putExtra("Channel_title", title);
        intent.putExtra("channel_isR" , isR);
        this.context.startActivity(intent);
    }

    private void initViews() {
        // The lookups below need the layout to define all six ids; a missing one leaves a null
        // field, and its setOnClickListener call throws.
        this.rootView = View.inflate(this.context, R.layout.category_panel, null);

        this.firstLayout = (RelativeLayout) this.rootView.findViewById(R.id.first_thumb);
        this.secondLayout = (RelativeLayout) this.rootView.findViewById(R.id.second_thumb);
        this.thirdLayout = (RelativeLayout) this.rootView.findViewById(R.id.third_thumb);
        this.fourthLayout = (RelativeLayout) this.rootView.findViewById(R.id.fourth_thumb);
        this.fifthLayout = (RelativeLayout) this.rootView.findViewById(R.id.fifth_thumb);
        this.sixthLayout = (RelativeLayout) this.rootView.findViewById(R.id.sixth_thumb);

        this.firstLayout.setOnClickListener(this.clickListener);
        this.secondLayout.setOnClickListener(this.clickListener);
        this.thirdLayout.setOnClickListener(this.clickListener);
        this.fourthLayout.setOnClickListener(this.clickListener);
        this.fifthLayout.setOnClickListener(this.clickListener);
        this.sixthLayout.setOnClickListener(this.clickListener);
    }

    public View getRootView() {
        return this.rootView;
    }
}
