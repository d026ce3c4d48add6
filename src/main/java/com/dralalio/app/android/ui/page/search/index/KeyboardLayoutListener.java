/*
 * Global layout listener that detects the soft keyboard from the visible window frame and sizes
 * searchInput's drop-down to fit. On each pass it compares the visible bottom with the anchor's
 * height and works out a one-time offset below the search header. It changes the drop-down height
 * only when the shown state flips, and it re-shows a popup that is already open.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchActivity activity;
    final View anchor;
    private boolean keyboardShown;
    /**
     * Zero means not yet measured. It is then set once to the header's screen y plus 44dp.
     */
    private int dropDownOffset;

    KeyboardLayoutListener(SearchActivity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        keyboardShown = false;
        dropDownOffset = 0;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFinishing()) return;
        Rect r = new Rect();
        anchor.getWindowVisibleDisplayFrame(r);
        int screenBottom = r.bottom;
        int screenHeight = anchor.getHeight();
        // Example: height 2000 and visible bottom 1200 give keyboardHeight 800 and a ratio of 0.6,
        // which is below 0.8, so shown.
        int keyboardHeight = screenHeight - screenBottom;
        // the keyboard counts as shown once less than 80% of the view is visible
        boolean shown = ((double) screenBottom / screenHeight) < 0.8;
        if (dropDownOffset == 0) {
            final View parent = activity.findViewById(R.id.search_header_container);
            // Returning here skips the update to keyboardShown, so the next layout pass tries
            // again.
            if (parent == null) return;
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            dropDownOffset = location[1] + ScreenUtils.dpToPx(44.0F);
        }
        if (shown != keyboardShown) {
            if (shown) {
                // With offset 300, the example gives a drop-down height of 2000 − 800 − 300 = 900.
                activity.searchInput.setDropDownHeight(screenHeight - keyboardHeight - dropDownOffset);
                if (activity.searchInput.isPopupShowing()) {
                    activity.searchInput.showDropDown();
                }
            } else {
                activity.searchInput.setDropDownHeight(screenHeight - dropDownOffset);
                if (activity.searchInput.isPopupShowing()) {
                    activity.searchInput.showDropDown();
                }
            }
        }
        keyboardShown = shown;
    }
}
