/*
 * Passes a debounced click to the my-work activity's goBack, handing over the clicked view, so the
 * activity decides how to leave the page.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 创建一个点击监听器
 */
class MyWorkBackClickListener extends DebouncedClickListener {

    /**
     * 维护一个主对象引用
     */
    final StyListMyWorkActivity activity;

    /**
     * 主构造函数
     * @param activity 主对象
     */
    MyWorkBackClickListener(StyListMyWorkActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理一次点击事件
     * @param v 控件对象
     */
    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
