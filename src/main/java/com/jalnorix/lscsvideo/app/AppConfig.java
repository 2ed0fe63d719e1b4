/*
 * Fills the shared static settings in BaseConfig, PathConfig and BaseActivity with this app's
 * name, storage path, host, article screen class and broadcast action strings; configure must run
 * before any code reads those fields.
 */
package com.jalnorix.lscsvideo.app;

import com.liux.app.ArticleActivity2;
import com.liux.app.BaseActivity;
import com.liux.app.util.BaseConfig;
import com.liux.app.util.PathConfig;

import java.io.File;

public class AppConfig extends BaseConfig {
	public static void configure()
	{
		BaseConfig.appName = "lscsvideo";
		BaseConfig.appPath = "videoportal_helpers/lscsvideo";
		BaseConfig.host = "lscsvideo.videoportal.example";
		BaseConfig.sharePath = BaseConfig.appPath + "/share";
		// Built from storageRoot as it stands when this runs, so appDir does not follow later
		// changes to storageRoot.
		PathConfig.appDir = PathConfig.storageRoot + File.separator + BaseConfig.appPath;
		
		BaseActivity.articleActivityClass = ArticleActivity2.class;
		
		BaseConfig.channelRefreshAction = "com.jalnorix.lscsvideo.app.action.ChannelView_Refresh";
		BaseConfig.commentRefreshAction = "com.jalnorix.lscsvideo.app.action.CommentView_Refresh";
	}
}
