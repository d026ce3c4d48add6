/*
 * Chat pull-to-refresh container that replaces the library's header with a SmartYChatPtrHeader,
 * whichever of the three constructors is used.
 */
package com.dralalio.app.android.ui.page.smartyservice.refreshHeader;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SmartYChatPtrFrameLayout extends PtrFrameLayout {

    private SmartYChatPtrHeader header;

    public SmartYChatPtrFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public SmartYChatPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public SmartYChatPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    /**
     * Runs after the superclass constructor, so the header is built from the finished view's
     * context and set before any pull can happen.
     */
    private void initHeader() {
        header = new SmartYChatPtrHeader(getContext());
        setHeaderView(header);
    }
}
