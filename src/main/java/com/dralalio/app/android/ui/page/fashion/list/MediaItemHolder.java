/*
 * View references for one media list row. MediaListAdapter.bindItemView collects them and stores
 * them as the row's tag, and fillItemView writes an item into them.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.widget.TextView;

import com.dralalio.app.android.widget.FitImageView;

class MediaItemHolder {

    // 标题
    TextView titleView;
    // 文章标签
    TextView categoryView;
    // 展示大图
    FitImageView coverView;
    // 浏览数量
    TextView readView;
    // 收藏数量
    TextView collectView;
    // 创建时间
    TextView timeView;
}
