/*
 * Pull-to-refresh header whose look is fixed at construction: it inflates its layout into itself
 * and hides two child views there. Every refresh callback and the URL observer hook is empty, so
 * pulling, refreshing and resetting never change what the header shows.
 */
package com.dralalio.app.android.ui.page.smartyservice.refreshHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.URLObserver;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 聊天页下拉刷新头部，隐藏刷新提示与箭头
 *
 */
public class SmartYChatPtrHeader extends CYZSAbsPtrHeader {

    private ImageView arrowView;
    private LinearLayout infoLayout;
    private RelativeLayout rootLayout;

    public SmartYChatPtrHeader(Context context) {
        super(context);
        initView();
    }

    public SmartYChatPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmartYChatPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to the header; the lookups below fail on
        // null if this has not run first.
        LayoutInflater.from(getContext()).inflate(R.layout.smartychat_ptrheader_layout, this);
        rootLayout = (RelativeLayout) findViewById(R.id.refreshViewGroup);
        // Looked up under rootLayout, not the whole header, so these ids only need to exist inside
        // that group.
        infoLayout = (LinearLayout) rootLayout.findViewById(R.id.refreshInfo);
        arrowView = (ImageView) rootLayout.findViewById(R.id.refreshArrow);
        infoLayout.setVisibility(GONE);
        arrowView.setVisibility(GONE);
    }

    @Override
    public void bindUrlObserver(URLObserver observer) {

    }

    /**
     * Left empty so no pull or refresh state is reflected in the header.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
