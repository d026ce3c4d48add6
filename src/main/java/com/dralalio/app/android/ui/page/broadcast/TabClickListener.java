/*
 * Switches ShopKeeperBroadcastActivity to the category stored in a tab's tag. It updates the
 * activity's category state, the loader's category and the adapter's hideCategory, then starts a
 * refresh and closes the popup. Tapping the current category only closes the popup.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * type: 分类列表中 tab 的点击事件监听器
 */
class TabClickListener extends DebouncedClickListener {

    final ShopKeeperBroadcastActivity activity;

    TabClickListener(ShopKeeperBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Tabs without a tag are ignored, and tags are compared as strings.
        if (v.getTag() != null) {
            if (String.valueOf(v.getTag()).equals(activity.categoryId)) {
                if (activity.categoryPopup != null && activity.categoryPopup.isShowing()) {
                    activity.updateCategoryArrow(true);
                    activity.categoryPopup.dismiss();
                }
                return;
            }
            // 点击了其他分类：切换当前分类并重新加载数据
            activity.updateCategoryState(activity.categoryId, false);
            activity.categoryId = String.valueOf(v.getTag());
            activity.loader.setCategoryId(activity.categoryId);

            // Category "0" shows all posts, so only that list shows category names on its rows.
            if ("0".equals(activity.categoryId)) {
                ((ShopkeeperBroadcastAdapter) activity.adapter).setHideCategory(false);
            } else {
                ((ShopkeeperBroadcastAdapter) activity.adapter).setHideCategory(true);
            }

            activity.updateCategoryState(activity.categoryId, true);
            activity.firstLoad = true;
            activity.pullRefreshList.setRefreshing();
            activity.refresh();
            // 3 秒后再调用刷新视图的 refresh
            activity.pullRefreshList.postDelayed(new TabRefreshRunnable(this), 3000L);
            if (activity.categoryPopup != null && activity.categoryPopup.isShowing()) {
                activity.updateCategoryArrow(true);
                activity.categoryPopup.dismiss();

            }
        }
    }

}
