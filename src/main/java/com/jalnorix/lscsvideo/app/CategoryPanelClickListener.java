/*
 * Turns a tap on one of a CategoryPanel's six thumbnails into one owner.openChannel call. The
 * switch picks the channel id, the type string and the title, whose text is read through
 * owner.context's resources at click time. The last argument is false for every thumbnail.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

/**
 * Maps each thumbnail id to a fixed channel id from 11 to 16, a type string and a title resource.
 */
class CategoryPanelClickListener implements View.OnClickListener {

    final CategoryPanel owner;

    CategoryPanelClickListener(CategoryPanel owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // 0 stands for no match, and every real channel id is positive, which the check after the
        // switch depends on.
        int cid = 0;
        // The type string is passed on as the "Channel_Url" extra.
        String url = "";
        String title = "";

        switch (v.getId()) {
        // For example a tap on first_thumb ends in openChannel(11, its type string, the
        // guide_toxinwen text, false).
        case R.id.first_thumb:
            cid = 11;
            url = "新闻资讯";
            title = owner.context.getResources().getString(R.string.guide_toxinwen);
            break;
        case R.id.second_thumb:
            cid = 12;
            url = "玩转炉石";
            title = owner.context.getResources().getString(R.string.guide_towanzhuan);
            break;
        case R.id.third_thumb:
            cid = 13;
            url = "每日一卡";
            title = owner.context.getResources().getString(R.string.guide_toeverydaycard);
            break;
        case R.id.fourth_thumb:
            cid = 14;
            url = "牌组推荐";
            title = owner.context.getResources().getString(R.string.guide_todeck);
            break;
        case R.id.fifth_thumb:
            cid = 15;
            url = "攻略心得";
            title = owner.context.getResources().getString(R.string.guide_totactics);
            break;
        case R.id.sixth_thumb:
            cid = 16;
            url = "卡牌数据";
            title = owner.context.getResources().getString(R.string.guide_tocardinfo);
            break;
        }

        // A click from any other view leaves cid at 0 and opens nothing.
        if (cid > 0)
            owner.openChannel(cid, url, title , false);
    }

}
