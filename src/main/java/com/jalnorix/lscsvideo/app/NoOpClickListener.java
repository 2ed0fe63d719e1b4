/*
 * Click listener with an empty onClick; a view given it accepts taps, but nothing happens.
 */
package com.jalnorix.lscsvideo.app;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final CategoryPageView owner;

    NoOpClickListener(CategoryPageView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
    }

}
