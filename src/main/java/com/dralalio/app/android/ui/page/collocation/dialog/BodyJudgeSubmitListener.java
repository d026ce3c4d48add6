/*
 * Connects the submit button to BodyJudgeDialog.submit() through the DebouncedClickListener base,
 * which calls onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BodyJudgeSubmitListener extends DebouncedClickListener{

    final BodyJudgeDialog dialog;

    BodyJudgeSubmitListener(BodyJudgeDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.submit();
    }
}
