/*
 * Height picker in centimetres built on BaseWheelSelect, supplying only the range, labels and
 * starting index.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.content.Context;
import android.util.AttributeSet;

public class HeightWheelSelect extends  BaseWheelSelect{
    public HeightWheelSelect(Context context) {
        super(context);
    }

    public HeightWheelSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightWheelSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public int getMinValue() {
        return 100;
    }

    @Override
    public int getMaxValue() {
        // The bound is exclusive, giving 101 entries from 100 through 200 cm.
        return 201;
    }

    @Override
    protected String getTitle() {
        return "身高";
    }

    @Override
    protected String getUnit() {
        return "CM";
    }

    @Override
    protected int getDefaultValue() {
        // Index 60 shows 100 + 60 = 160 cm.
        return 60;
    }

    /**
     * Maps centimetres to an index, for example 175 becomes 75, so the value must be between 100
     * and 200.
     */
    public void setValueWithOffset(int value) {
        setValue(value - getMinValue());
    }
}
