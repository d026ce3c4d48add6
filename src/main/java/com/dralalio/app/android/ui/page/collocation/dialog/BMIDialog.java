/*
 * Dialog stub that shows the BMI layout. Once the activity is created, it binds click listeners to
 * the background, the confirm button and the BMI content panel.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import android.os.Bundle;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;

public class BMIDialog extends BaseDialogStub {
    private View bmiContentView;

    @Override
    protected int getLayoutResId() {
        return R.layout.collocation_dialog_bmi;
    }

    @Override
    protected void initViews(View view) {
        bmiContentView = view.findViewById(R.id.content_bmi_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindListeners reads bmiContentView, so initViews must have run before this call.
        bindListeners();
    }

    private void bindListeners() {
        backgroundView.setOnClickListener(new BmiBackgroundDismissListener(this));
        contentView.findViewById(R.id.confirm_btn).setOnClickListener(new BmiClickListener(this));
        bmiContentView.setOnClickListener(new BmiContentDismissListener(this));
    }
}
