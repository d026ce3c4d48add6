/*
 * Debounced tap on the BMI dialog's content area. It starts the same hide animation as a tap on
 * the background.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BmiContentDismissListener extends DebouncedClickListener{

    final BMIDialog dialog;

    BmiContentDismissListener(BMIDialog dialog){this.dialog = dialog;}

    @Override
    public void onDebouncedClick(View v) {
        dialog.hideAnimation();
    }
}
