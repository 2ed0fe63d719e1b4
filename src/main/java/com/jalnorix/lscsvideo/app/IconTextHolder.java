/*
 * Holds the label TextView of one bottom menu row; IconTextAdapter looks it up once per inflated
 * view and keeps it in the view's tag.
 */
package com.jalnorix.lscsvideo.app;

import android.widget.TextView;

public class IconTextHolder {
	TextView label;
}
