/*
 * Scrollable step 1 view holding three wheel selectors; its getters read each wheel's current
 * value, and CollocationStepLay.collectAndValidate stores them in params.age, height and weight.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.baseSelect.AgeWheelSelect;
import com.dralalio.app.android.ui.page.collocation.baseSelect.HeightWheelSelect;
import com.dralalio.app.android.ui.page.collocation.baseSelect.WeightWheelSelect;

/**
 * 基础信息（年龄、身高、体重）的选择
 */
public class StepBasicInfoLay extends ScrollView {
    private AgeWheelSelect ageWheel;
    private HeightWheelSelect heightWheel;
    private WeightWheelSelect weightWheel;

    public StepBasicInfoLay(Context context) {
        super(context);
        initView(context);
    }

    public StepBasicInfoLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepBasicInfoLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors run this, so the wheel fields are filled by the time the view is in
     * use.
     */
    private void initView(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.collocation_step_basic_info_lay, this);

        ageWheel = (AgeWheelSelect)v.findViewById(R.id.ageWheel);
        heightWheel = (HeightWheelSelect)v.findViewById(R.id.heightWheel);
        weightWheel = (WeightWheelSelect)v.findViewById(R.id.weightWheel);
    }

    /**
     * Each getter returns the wheel's value at call time, with nothing cached here, so a value
     * read while the user is still scrolling is whatever the wheel holds at that moment.
     */
    public int getAge(){
        return ageWheel.getValue();
    }

    public int getHeightValue(){
        return heightWheel.getValue();
    }

    public int getWeight(){
        return weightWheel.getValue();
    }
}
