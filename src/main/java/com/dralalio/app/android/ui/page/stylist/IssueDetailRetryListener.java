package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

/**
 * 加载失败后的重试点击处理器
 */
class IssueDetailRetryListener implements View.OnClickListener {

    /**
     * 维护一个主对象引用
     */
    final StyListIssueDetailActivity activity;

    /**
     * 主构造函数
     * @param activity 主对象
     */
    IssueDetailRetryListener(StyListIssueDetailActivity activity) {
        // Holds the activity so onClick can hide requestBadView before calling loadIssue again.
        this.activity = activity;
    }

    /**
     * 触发一次事件
     * @param v 控件对象
     */
    @Override
    public void onClick(View v) {

        // 1. 隐藏失败视图
        activity.requestBadView.setVisibility(View.GONE);

        // 2. 重新尝试加载话题
        activity.loadIssue();
    }
}
