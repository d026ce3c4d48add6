/*
 * Adjusts the list to the keyboard. When the keyboard shows, it resizes the list and scrolls it to
 * the bottom. When the keyboard hides, it restores the list's layout weight.
 */
package com.dralalio.app.android.ui.page.feedback;

import com.dralalio.app.android.listener.BooleanCallback;

class KeyboardVisibilityListener implements BooleanCallback {
    final FeedbackListActivity activity;

    KeyboardVisibilityListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean keyboardVisible) {
        if(keyboardVisible) {
            activity.resizeList();
            activity.scrollToBottom(50);
        } else {
            activity.resetListWeight();
        }
    }
}
