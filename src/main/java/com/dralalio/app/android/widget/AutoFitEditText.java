/*
 * EditText that shrinks its text size until the current text fits the width left after horizontal
 * padding. autoFitText measures the text at the ceiling size. If the text is too wide,
 * searchTextSize bisects a size between 0 and that ceiling, and the result is raised to at least 8
 * px. The size is applied in pixels, and the fit reruns on every text change, width change and
 * measure pass.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 *  会自动根据View大小调整字体大小的EditText
 *
 */
public class AutoFitEditText extends EditText {

    //最小字体大小
    private float minTextSize;
    //最大字体大小
    private float maxTextSize;
    // 当最大字体大小与最小字体大小之差低于precision时停止搜索
    private float precision;
    // 用于测量字体大小
    private Paint textPaint;

    public AutoFitEditText(Context context) {
        super(context);
        initSizes();
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    private void initSizes(){
        minTextSize = 8.0f;
        // The ceiling is captured once from the size set by the constructor and attributes. Later
        // setTextSize calls, including those from autoFitText, never raise it.
        maxTextSize = getTextSize();
        precision = 0.5f;
        textPaint = new Paint();
    }

    private void autoFitText ( String text ,int width ) {
        if ( width > 0 )  {
           final int availableWidth = width - getPaddingLeft() - getPaddingRight();
           float oldTextSize = maxTextSize;
           float newTextSize = maxTextSize;
           final Context context = getContext();
           final Resources res = context == null ? Resources.getSystem() : context.getResources();
            textPaint.set(getPaint());
            textPaint.setTextSize(oldTextSize);
            // The search runs only when the text overflows at the ceiling. Otherwise the ceiling
            // is set back, so text that becomes shorter grows again.
            if ( textPaint.measureText(text) > availableWidth ) {
                newTextSize = searchTextSize(res,text,availableWidth,0,newTextSize);
                // The search can return values down to 0, so anything under 8 px becomes
                // minTextSize, even if the text still overflows at that size.
                if ( newTextSize < minTextSize ) {
                    newTextSize = minTextSize;
                }
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX,newTextSize);
        }
    }

    private float searchTextSize( Resources res ,String text,float availableWidth,float targetTextSizeMin ,float targetTextSizeMax) {
        // A midpoint that is too wide keeps the lower half, a narrow one keeps the upper half, and
        // an exact fit returns the midpoint. Example: bounds 0 and 40 test 20 first, and if 20
        // fits they become 20 and 40. The lower bound only ever rises to a size that fitted.
        float midSize = (targetTextSizeMin + targetTextSizeMax)/2;
        // applyDimension with COMPLEX_UNIT_PX returns midSize unchanged, so every size stays in
        // pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,midSize,res.getDisplayMetrics()));
        float textWidth = textPaint.measureText(text);
        if ( targetTextSizeMax - targetTextSizeMin < precision ) {
            return targetTextSizeMin;
        } else if ( textWidth > availableWidth ){
            return searchTextSize(res,text,availableWidth,targetTextSizeMin,midSize);
        } else if ( textWidth < availableWidth ){
            return searchTextSize(res,text,availableWidth,midSize,targetTextSizeMax);
        } else {
            return midSize;
        }
    }


    @Override
    protected void onTextChanged ( CharSequence text, int start, int before, int after ) {
        super.onTextChanged(text,start,before,after);
        // getWidth is 0 before the first layout, and autoFitText then does nothing.
        autoFitText(text.toString(),getWidth());
    }

    @Override
    protected void onSizeChanged ( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged(w,h,oldw,oldh);
        if ( w != oldw ) {
            autoFitText(getText().toString(),w);
        }
    }



    @Override
    protected void onMeasure ( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // The width is taken from the spec rather than the measured result, so a spec size of 0
        // skips fitting.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        autoFitText(getText().toString(),width);
    }
}
