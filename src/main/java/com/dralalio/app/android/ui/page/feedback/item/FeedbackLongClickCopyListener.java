/*
 * On long press, copies the current feedback's message to the clipboard through the application
 * context and shows a short "copied" toast.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 长按复制
 */
class FeedbackLongClickCopyListener implements View.OnLongClickListener {

    final FeedbackBasicItemLay lay;

    FeedbackLongClickCopyListener(FeedbackBasicItemLay lay) {
        this.lay = lay;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no feedback bound, nothing is copied and no toast appears.
        if (lay.feedback != null) {
            AndroidUtils.copyToClipboard(AppContext.baseContext, lay.feedback.message);
            ImageLoadUtils.showToastDuration("已复制", Toast.LENGTH_SHORT);
        }
        // Returning false leaves the long press unconsumed, so the view can still run its other
        // long-click handling.
        return false;
    }
}
