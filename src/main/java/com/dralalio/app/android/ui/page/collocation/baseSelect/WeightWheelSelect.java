/*
 * Weight picker in kilograms built on BaseWheelSelect, supplying only the range, labels and
 * starting index.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.content.Context;
import android.util.AttributeSet;

public class WeightWheelSelect  extends BaseWheelSelect{
    public WeightWheelSelect(Context context) {
        super(context);
    }

    public WeightWheelSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightWheelSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public int getMinValue() {
        return 36;
    }

    @Override
    public int getMaxValue() {
        // The bound is exclusive, giving 165 entries from 36 through 200 kg.
        return 201;
    }

    @Override
    protected String getTitle() {
        return "体重";
    }

    @Override
    protected String getUnit() {
        return "KG";
    }

    @Override
    protected int getDefaultValue() {
        // Index 14 shows 36 + 14 = 50 kg.
        return 14;
    }

    /**
     * Maps kilograms to an index, for example 60 becomes 24, so callers pass a value between 36
     * and 200.
     */
    public void setValueWithOffset(int value) {
        setValue(value - getMinValue());
    }

}
