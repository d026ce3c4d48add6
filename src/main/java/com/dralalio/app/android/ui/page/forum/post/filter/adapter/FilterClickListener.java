/*
 * Handles a tap on one filter cell by moving the adapter's selection to its fixed position. It
 * then reports the tapped filter's display text to StatisticsController, with a FilterStatCallback
 * for the reply.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;

class FilterClickListener extends DebouncedClickListener {
    final FilterAdapter adapter;
    final int position;

    FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.updateSelection(adapter.selectedIndex, position);
        //统计编辑图片滤镜点击次数
        StatisticsController.getInstance(adapter.context).statClickSubType(142, 0, adapter.filters.get(position).getText(), new FilterStatCallback(this));
    }
}
