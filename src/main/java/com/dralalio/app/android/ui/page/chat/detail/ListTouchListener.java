/*
 * On the first touch of the chat list, this sets the activity's listTouched flag and removes
 * itself. Returning false lets the list still handle that touch.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

    final MessageBoardActivity activity;

    ListTouchListener(MessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.listTouched = true;
        v.setOnTouchListener(null);
        return false;
    }
}
