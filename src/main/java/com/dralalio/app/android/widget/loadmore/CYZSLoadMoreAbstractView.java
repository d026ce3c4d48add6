/*
 * Abstract base for load-more footers: a RelativeLayout that declares the LoadMoreFooter callbacks
 * and only forwards its three constructors, leaving every state display to subclasses.
 */
package com.dralalio.app.android.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class CYZSLoadMoreAbstractView extends RelativeLayout implements LoadMoreFooter {


    public CYZSLoadMoreAbstractView(Context context) {
        super(context);
    }


    public CYZSLoadMoreAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSLoadMoreAbstractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
