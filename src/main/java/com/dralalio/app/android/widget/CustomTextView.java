/*
 * Shrinks a TextView's text size, starting near 10dp and going no lower than near 6dp, until the
 * current text fits the width. The fit runs again when the text changes, when the width changes
 * and on each measure pass. fitText measures with a private Paint copied from the view's own
 * paint, and the size it picks is applied in pixels.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dralalio.common.util.ScreenUtils;

public class CustomTextView extends TextView {

    private Paint paint;
    private float minTextSize;
    private float maxTextSize;

    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //获取当前textview的画笔对象
        paint = new Paint();
        // Copying keeps the typeface and other paint settings, so measureText matches what the
        // view draws.
        paint.set(this.getPaint());

        //获取textview的最大最小字体
        maxTextSize = ScreenUtils.dpToPx(10.0f);
        minTextSize = ScreenUtils.dpToPx(6.0f);
    }

    //自定义fitTextView文本方法，传入要显示的text和显示的view的宽度
    private void fitText(String text, int viewWidth) {
        if (viewWidth <= 0) {
            return;
        }

        int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
        int trySize = (int) maxTextSize;

        // The step alternates in sign and shrinks. With maxTextSize 30 and minTextSize 18, size
        // starts at ~12/2 = -6. While the text is still too wide, trySize then goes 30, 24, 26,
        // 25, 25, 24, 24, 23 and so on, until the text fits or the size reaches 18.
        int size = ~(trySize - (int) minTextSize) / 2;

        paint.setTextSize(trySize);
        while (trySize > minTextSize && paint.measureText(text) > availableWidth) {
            trySize += size;

            size = size == 0 ? -1 : ~size / 2;

            // Clamps to the minimum and stops, even if the text still overflows.
            if (trySize <= minTextSize) {
                trySize = (int) minTextSize;
                break;
            }

            paint.setTextSize(trySize);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Before the first layout getWidth() is 0, so fitText returns at once; onSizeChanged and
        // onMeasure then do the fit.
        fitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever their mode, so the view takes the full size its parent
        // offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        fitText(getText().toString(), width);
        setMeasuredDimension(width, height);
    }
}
