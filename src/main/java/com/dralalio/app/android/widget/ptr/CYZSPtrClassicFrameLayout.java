/*
 * A pull-to-refresh frame that installs a classic default header when it is built. The same header
 * object is both the header view and a UI handler, so it gets the pull, refresh and reset
 * callbacks. setHeader swaps in another header and moves both roles to it. setHeaderBackground
 * hands a URL observer to whichever header is current at the time of the call.
 */
package com.dralalio.app.android.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.bean.URLObserver;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;
import com.dralalio.app.android.widget.ptr.header.CYZSPtrClassicDefaultHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class CYZSPtrClassicFrameLayout extends PtrFrameLayout {

    /**
     * Set by initHeader in every constructor and never replaced with null, because setHeader
     * ignores null.
     */
    private CYZSAbsPtrHeader header;

    public CYZSPtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public CYZSPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public CYZSPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    /**
     * 初始化 头部刷新
     */
    private void initHeader() {
        header = new CYZSPtrClassicDefaultHeader(getContext());
        // The cast is needed because the header is both a View and a PtrUIHandler, and the frame
        // needs both roles on the same object.
        setHeaderView((View) header);
        addPtrUIHandler((PtrUIHandler) header);
    }

    /**
     * Puts the given header in place of the current one; null keeps the current (default) header.
     */
    public void setHeader(CYZSAbsPtrHeader newHeader) {
        if (newHeader == null || newHeader == header) {
            return;
        }
        // The old header is unregistered first so it stops getting callbacks. A repeat of the same
        // header returns early above, so no header is registered twice.
        removePtrUIHandler(header);
        header = newHeader;
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * 设置刷新背景
     *
     * @param observer
     */
    public void setHeaderBackground(URLObserver observer) {
        // Only the current header gets the observer. A header swapped in later does not receive an
        // observer that was bound before the swap.
        header.bindUrlObserver(observer);
    }
}
