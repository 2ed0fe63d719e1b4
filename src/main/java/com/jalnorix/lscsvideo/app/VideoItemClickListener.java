/*
 * Opens the tapped row of the PageZiliaoActivity list; each row's tag must be an
 * ArticleSourceHolder, and its openItem does the work.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final PageZiliaoActivity activity;

    VideoItemClickListener(PageZiliaoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ArticleSourceHolder) view.getTag()).openItem();
    }

}
