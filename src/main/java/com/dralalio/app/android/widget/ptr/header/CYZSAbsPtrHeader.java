package com.dralalio.app.android.widget.ptr.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.URLObserver;

import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * Base of the pull-to-refresh headers that CYZSPtrClassicFrameLayout shows: a view that follows the
 * refresh state and may show a background image taken from a URLObserver.
 */
public abstract class CYZSAbsPtrHeader extends FrameLayout implements PtrUIHandler {

    public CYZSAbsPtrHeader(Context context) {
        super(context);
    }

    public CYZSAbsPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSAbsPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the image the observer names and follows its later changes.
     */
    public abstract void bindUrlObserver(URLObserver observer);
}
