/*
 * Click handler for the second level icon: redraws the widget for level 2 and, when a
 * LevelSelectListener is set, reports 2 to it.
 */
package com.dralalio.app.android.ui.page.order.evaluate.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LevelTwoListener extends DebouncedClickListener{

    final GoodsEvaluateLevelLay levelView;

    LevelTwoListener(GoodsEvaluateLevelLay levelView)
    {
        this.levelView = levelView;
    }

    @Override
    public void onDebouncedClick(View v) {
        levelView.updateLevelIcons(2);
        if (levelView.levelListener != null) {
            levelView.levelListener.onLevelSelected(2);
        }
    }
}
