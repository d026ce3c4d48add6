/*
 * A text view that uses reflection before each measure to write its current maxLines into a static
 * StaticLayout held by DynamicLayout, then measures as usual. A missing field or denied access is
 * caught and printed, and measuring still goes ahead.
 */
package com.dralalio.app.android.kotlin.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.DynamicLayout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public final class EllipsisTextView extends AppCompatTextView {

    // 通过反射把 maxLines 写入 DynamicLayout 共用的 StaticLayout，使省略号按最大行数生效
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        StaticLayout staticLayout = (StaticLayout)null;

        try {
            Field layoutField = DynamicLayout.class.getDeclaredField("sStaticLayout");
            if(layoutField != null) {
                layoutField.setAccessible(true);
            }

            Object value;
            if(layoutField != null) {
                // The field is static, so the object argument to get is ignored.
                value = layoutField.get(DynamicLayout.class);
            } else {
                value = null;
            }

            // Anything other than a StaticLayout becomes null, which skips the second step.
            staticLayout = (StaticLayout)(value instanceof StaticLayout?value:null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if(staticLayout != null) {
            try {
                Field maxLinesField = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                if(maxLinesField != null) {
                    maxLinesField.setAccessible(true);
                }

                if(maxLinesField != null) {
                    // The instance is static, so the value written here stays in place for any
                    // later user until another call overwrites it.
                    maxLinesField.setInt(staticLayout, this.getMaxLines());
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Must follow the write, because super.onMeasure is where TextView builds its layout when
        // one is needed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

   public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EllipsisTextView(Context context) {
        super(context);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
