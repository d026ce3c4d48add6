/*
 * An ImageView that shows a rating icon and background chosen by a rating type (1, 2 or 4), read
 * from the EvaluateCommonLay styled attribute. The constructors set the type, updateResources maps
 * it to four drawable ids, and setSelectedState switches between the dark icon on the normal
 * background and the light icon on the selected background.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dralalio.app.android.R;

public class EvaluateCommonLay extends ImageView{

    /**
     * These drawable ids are filled by updateResources and stay 0 when the type matches no case.
     */
    private int normalBgRes;
    private int selectBgRes;
    private int iconLightRes;
    private int iconDarkRes;

    /**
     * 1为好评，2为中评，4为差评。
     */
    private int evaluateType;

    /**
     * Without attributes the type stays 0, so no resource case matches.
     */
    public EvaluateCommonLay(Context context) {
        super(context);
        updateResources();
    }

    public EvaluateCommonLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.EvaluateCommonLay);
        // Reads the styleable's first attribute by index, defaulting to 0; recycle must follow
        // once it is read.
        evaluateType =typedArray.getInteger(0, 0);
        typedArray.recycle();
        updateResources();
    }

    /**
     * 根据评论类型更新所需的背景和图标id
     */
    private void updateResources(){
        switch (evaluateType){
            case 1:
                iconLightRes= R.drawable.evaluate_good_icon_light;
                iconDarkRes= R.drawable.evaluate_good_icon_dark;
                normalBgRes= R.drawable.evaluate_good_normal_bg;
                selectBgRes= R.drawable.evaluate_good_select_bg;
                break;
            case 2:
                iconLightRes= R.drawable.evaluate_middle_icon_light;
                iconDarkRes= R.drawable.evaluate_middle_icon_dark;
                normalBgRes= R.drawable.evaluate_good_normal_bg;
                selectBgRes= R.drawable.evaluate_select_middle_bg;
                break;
            case 4:
                iconLightRes= R.drawable.evaluate_bad_icon_light;
                iconDarkRes= R.drawable.evaluate_bad_icon_dark;
                normalBgRes= R.drawable.evaluate_good_normal_bg;
                selectBgRes= R.drawable.evaluate_select_bad_bg;
                break;
        }
        // Each type change resets the view to the unselected look.
        setSelectedState(0);
    }

    /**
     * 设置选择状态
     * @param state 0:未选择，1：选择
     */
    public void setSelectedState(int state){
        // Any state other than 0 or 1 leaves the current image and background unchanged.
        switch (state){
            case 0:
                setImageResource(iconDarkRes);
                setBackgroundResource(normalBgRes);
                break;
            case 1:
                setImageResource(iconLightRes);
                setBackgroundResource(selectBgRes);
                break;
        }
    }

}
