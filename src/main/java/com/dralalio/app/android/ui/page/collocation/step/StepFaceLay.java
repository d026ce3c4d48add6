/*
 * Step 2 face grid; it passes 2 to the grid's column count, and its first label is read through
 * StepBaseLay.getSelectedValue.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 脸型的选择
 */
public class StepFaceLay extends StepBaseLay {
    public StepFaceLay(Context context) {
        super(context);
    }

    public StepFaceLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepFaceLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getStepType() {
        return 2;
    }
}
