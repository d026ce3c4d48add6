/*
 * Age picker built on BaseWheelSelect. It supplies only the range, labels and starting index, and
 * the base class builds and drives the wheel from them.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.content.Context;
import android.util.AttributeSet;

public class AgeWheelSelect extends BaseWheelSelect{
    public AgeWheelSelect(Context context) {
        super(context);
    }

    public AgeWheelSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgeWheelSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public int getMinValue() {
        return 1;
    }

    @Override
    public int getMaxValue() {
        // The maximum is exclusive, so the wheel lists ages 1 through 100, which is 100 entries.
        return 101;
    }

    @Override
    protected String getTitle() {
        return "年龄";
    }

    @Override
    protected String getUnit() {
        return "岁";
    }

    @Override
    protected int getDefaultValue() {
        // This is a list index, not an age: index 21 shows 1 + 21 = 22.
        return 21;
    }

    /**
     * Converts an age to its wheel index, for example 30 becomes 29, because setValue expects an
     * index.
     */
    public void setValueWithOffset(int value) {
        setValue(value - getMinValue());
    }
}
