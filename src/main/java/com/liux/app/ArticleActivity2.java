package com.liux.app;

/**
 * The article screen of the api/gg channels.
 */
public class ArticleActivity2 extends ArticleActivity {
}
