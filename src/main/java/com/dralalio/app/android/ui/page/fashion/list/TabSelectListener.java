/*
 * Callback from CategoryTabAdapter with the position of a newly tapped tab;
 * FashionWeeklyViewPagerFragment implements it to switch pages.
 */
package com.dralalio.app.android.ui.page.fashion.list;

public interface TabSelectListener {

    /**
     * 选中某个tab的回调
     */
    void onTabSelected(int index);
}
