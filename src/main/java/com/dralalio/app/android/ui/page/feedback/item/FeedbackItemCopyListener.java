/*
 * On long press, copies the bound message's text to the clipboard and shows a short "copied"
 * toast. With no bound message it does nothing. It returns false in both cases, so the long press
 * is not consumed.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.AndroidUtils;

class FeedbackItemCopyListener implements View.OnLongClickListener {
    final FeedbackBasicItemLay itemLayout;

    FeedbackItemCopyListener(FeedbackBasicItemLay lay) {
        itemLayout = lay;
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLayout.feedback == null) {
            return false;
        }
        AndroidUtils.copyToClipboard(AppContext.baseContext, itemLayout.feedback.message);
        ImageLoadUtils.showToastDuration("已复制", Toast.LENGTH_SHORT);
        return false;
    }
}
