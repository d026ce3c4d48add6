/*
 * Step 3 body grid that passes 3 as its column value; selectItem looks up an item's index by name
 * and selects it.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 身形的选择
 */
public class StepBodyLay extends StepBaseLay {
    public StepBodyLay(Context context) {
        super(context);
    }

    public StepBodyLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepBodyLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void selectItem(String name) {
        // Whatever indexOfName returns for an unknown name goes straight to selectItem.
        gridView.selectItem(gridView.indexOfName(name));
    }

    @Override
    protected int getStepType() {
        return 3;
    }
}
