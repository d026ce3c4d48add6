/*
 * Debounced tap on the body-judge dialog's background, which runs the dialog's hide animation.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BodyJudgeBackgroundDismissListener extends DebouncedClickListener{

    final BodyJudgeDialog dialog;

    BodyJudgeBackgroundDismissListener(BodyJudgeDialog dialog){this.dialog = dialog;}

    @Override
    public void onDebouncedClick(View v) {
        dialog.hideAnimation();
    }
}
