/*
 * Debounced tap on the BMI dialog's background. The tap starts the dialog's hide animation.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BmiBackgroundDismissListener extends DebouncedClickListener {

    final BMIDialog dialog;

    BmiBackgroundDismissListener(BMIDialog dialog){this.dialog = dialog;}

    @Override
    public void onDebouncedClick(View v) {
        dialog.hideAnimation();
    }
}
