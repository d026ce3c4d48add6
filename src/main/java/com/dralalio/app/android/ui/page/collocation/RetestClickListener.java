/*
 * Debounced retest handler on the result page that shows a warning dialog with cancel and confirm
 * texts, passing a confirm listener bound to this handler.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class RetestClickListener extends DebouncedClickListener {

    final CollocationResultActivity activity;

    RetestClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    /** 重新测试 **/
    @Override
    public void onDebouncedClick(View v) {
        // Nothing is reset here; the retest only goes ahead through the confirm listener.
        ImageLoadUtils.createDialogResIds(activity, R.drawable.dialog_custom_warn, R.string.dialog_custom_retest_title, R.string.dialog_custom_retest_content, R.string.dialog_custom_retest_cancel, R.string.dialog_custom_retest_sure, null, new RetestConfirmListener(this));
    }
}
