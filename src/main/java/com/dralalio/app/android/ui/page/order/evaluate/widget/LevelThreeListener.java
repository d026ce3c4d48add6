/*
 * Click handler for the third level icon; it uses level 4, not 3, both to redraw the widget and to
 * report to its LevelSelectListener, and the report is skipped while none is set.
 */
package com.dralalio.app.android.ui.page.order.evaluate.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LevelThreeListener extends DebouncedClickListener {

    final GoodsEvaluateLevelLay levelView;

    LevelThreeListener(GoodsEvaluateLevelLay levelView)
    {
        this.levelView = levelView;
    }

    @Override
    public void onDebouncedClick(View v) {
        levelView.updateLevelIcons(4);
        if (levelView.levelListener != null) {
            levelView.levelListener.onLevelSelected(4);
        }
    }
}
