/*
 * Step 5 view wrapping one CollocationStepFiveLay list: selectItems forwards two strings to its
 * setShapes, and getSelectedItems returns its selected names, which collectAndValidate copies into
 * params.styleTags.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationStepFiveLay;

import java.util.ArrayList;

public class StepShortLay extends FrameLayout{
    private CollocationStepFiveLay shortList;

    public StepShortLay(Context context) {
        super(context);
        initView(context);
    }

    public StepShortLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepShortLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.collocation_step_short_lay, this);
        shortList = (CollocationStepFiveLay)v.findViewById(R.id.list);
    }

    /**
     * CollocationStepLay.nextStep calls this on entering step 5, with params.styleName as top and
     * params.bodyShape as height, so the list follows the step 3 and step 2 choices.
     */
    public void selectItems(String top, String height){
        shortList.setShapes(top, height);
    }

    public ArrayList<String> getSelectedItems(){
        return shortList.getSelectedNames();
    }
}
