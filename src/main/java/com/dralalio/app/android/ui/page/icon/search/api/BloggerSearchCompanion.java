/*
 * Holds the one shared BloggerSearch instance that callers use to issue blogger searches.
 */
package com.dralalio.app.android.ui.page.icon.search.api;

/**
 * 搜索达人的api入口
 */
public final class BloggerSearchCompanion {
  public static final BloggerSearch Companion = new BloggerSearch(null);
}
