/*
 * Click handler for the first level icon: redraws the widget for level 1, then reports 1 to the
 * widget's LevelSelectListener when one is set, with debouncing from DebouncedClickListener.
 */
package com.dralalio.app.android.ui.page.order.evaluate.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 评价等级点击见
 */
class LevelOneListener extends DebouncedClickListener {

    final GoodsEvaluateLevelLay levelView;

    LevelOneListener(GoodsEvaluateLevelLay levelLay) {
        this.levelView = levelLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        levelView.updateLevelIcons(1);
        if (levelView.levelListener != null) {
            levelView.levelListener.onLevelSelected(1);
        }
    }
}
