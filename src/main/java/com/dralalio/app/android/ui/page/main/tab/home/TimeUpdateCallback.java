/*
 * Receives a tab position and the publish-time text to show for it.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

/**
 * 刷新发布时间的回调
 *
 */
public interface TimeUpdateCallback {
    public void updateTime(int position, String value);
}
