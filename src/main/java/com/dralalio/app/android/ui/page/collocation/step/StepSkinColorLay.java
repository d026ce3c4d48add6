/*
 * Step 4 skin colour grid; it passes 4 to the grid's column count, and collectAndValidate stores
 * its first label in params.occasion.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 肤色的选择
 */
public class StepSkinColorLay extends StepBaseLay {
    public StepSkinColorLay(Context context) {
        super(context);
    }

    public StepSkinColorLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepSkinColorLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getStepType() {
        return 4;
    }
}
