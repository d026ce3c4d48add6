/*
 * Toggles every row's checked flag and icon from the select-all button, using allSelected to
 * choose the direction, then recalculates the summary.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;

class SelectAllClickListener extends DebouncedClickListener {

    final GoodsSizeChooserActivity activity;

    SelectAllClickListener(GoodsSizeChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // checkIcons is null until the suit detail reply arrives, so clicks before then are
        // ignored.
        if (activity.checkIcons != null) {
            // When all are selected, every set flag is cleared; otherwise every cleared flag is
            // set. Only flags that change get their icon redrawn.
            if (activity.allSelected) {//反选。取反
                activity.allSelected = false;
                for (int i = 0; i < activity.checkIcons.size(); i++) {
                    if (activity.checked.get(i)) {
                        activity.checked.set(i, false);
                        activity.checkIcons.get(i).setImageResource(R.drawable.select_no);
                    }
                }
                activity.selectAllView.setImageResource(R.drawable.select_no);
            } else {//全选
                activity.allSelected = true;//取反
                for (int i = 0; i < activity.checkIcons.size(); i++) {
                    if (!activity.checked.get(i)) {
                        activity.checked.set(i, true);
                        activity.checkIcons.get(i).setImageResource(R.drawable.select_yes);
                    }
                }
                activity.selectAllView.setImageResource(R.drawable.select_yes);
            }
            // This runs after the flags change, so the totals count only the items now checked.
            activity.recalculateSummary();
        }
    }
}
