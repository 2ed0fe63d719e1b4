/*
 * Called from setToScreen on every switch, including switches made by code.
 */
package com.jalnorix.lscsvideo.app.widget;

/** Told which page a ScrollLayout shows. */
public interface TabSelectListener {
	void onTabSelected(int index);
}
