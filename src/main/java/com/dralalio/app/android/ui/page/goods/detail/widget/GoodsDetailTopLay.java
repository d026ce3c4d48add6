/*
 * A LinearLayout for the top of the goods detail page that only records the Context it was built
 * with. Each constructor calls the matching LinearLayout constructor and then stores that context;
 * the class adds no drawing or layout behavior.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GoodsDetailTopLay extends LinearLayout {
    private Context context;

    /**
     * The four-argument superclass constructor exists only from API level 21, which is why the
     * annotation is needed.
     */
    @TargetApi(21)
    public GoodsDetailTopLay(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setContext(context);
    }

    public GoodsDetailTopLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public GoodsDetailTopLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public GoodsDetailTopLay(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }
}
