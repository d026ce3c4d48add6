/*
 * One-method callback for reporting an item position, such as the row whose deletion succeeded.
 */
package com.dralalio.app.android.ui.page.user.person.view;

/**
 * 回调条目位置
 */
public interface PositionCallback {
    void onPosition(int position);
}
