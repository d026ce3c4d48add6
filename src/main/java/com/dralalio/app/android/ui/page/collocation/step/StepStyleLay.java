/*
 * Step 6 style grid; it passes 6 to the grid's column count, and collectAndValidate copies all its
 * labels into params.seasonTags.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 风格的选择
 */
public class StepStyleLay extends StepBaseLay {
    public StepStyleLay(Context context) {
        super(context);
    }

    public StepStyleLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepStyleLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getStepType() {
        return 6;
    }
}
