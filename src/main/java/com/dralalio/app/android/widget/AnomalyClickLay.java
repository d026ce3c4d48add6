/*
 * Lays clickable hot zones and marker views over an anchor view, placing and sizing them from
 * percentage coordinates. The anchor is added first, by the two-argument constructor or by
 * setAnchorView. setHotData then stores the links, marks and container size, and adds one empty
 * View per link, followed by one MarkView per mark. Each link view gets an
 * AnomalyLinkClickListener built from this layout and its link. setCallback stores a
 * ResultCallback in a package-visible field.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotMark;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: AnomalyClickLay.java
 * @Package com.dralalio.app.android.widget
 */
public class AnomalyClickLay extends FrameLayout {

   Context context;

   private View anchorView;

    /**
     * 热点标签
     */
    private List<CYZSBannerHotLink> hotLinks;

    /**
     * 标记
     */
    private List<CYZSBannerHotMark> hotMarks;

    /**
     * The pixel size that the link and mark coordinates, divided by 100, are scaled against.
     */
    private int containerWidth, containerHeight;

    ResultCallback<String> callback;

    public AnomalyClickLay ( Context context ) {
        super(context);
        this.context = context;
    }

    public AnomalyClickLay ( Context context, View anchorView ) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        addAnchorView();
    }


    public AnomalyClickLay ( Context context, AttributeSet attrs ) {
        super(context,attrs);
        this.context = context;
    }

    public AnomalyClickLay ( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context,attrs,defStyleAttr);
        this.context = context;
    }

    /**
     * Each call adds the given view again without removing an earlier anchor. A null view is
     * ignored.
     */
    public void setAnchorView( View anchorView) {
        this.anchorView = anchorView;
        addAnchorView();
    }

    public void setHotData(List<CYZSBannerHotLink> links, ArrayList<CYZSBannerHotMark> marks,int containerWidth,int containerHeight){
        // A null or empty link list leaves the layout and the stored data unchanged, even if marks
        // are given, so marks are only added together with links.
        if ( links == null || links.isEmpty() ) {
            return;
        }
        this.hotLinks = links;
        this.hotMarks = marks;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        // Links are added before marks, so in FrameLayout drawing order the marks sit above the
        // link views.
        addLinkViews();
        addMarkViews();
    }

    private void addAnchorView() {
        if ( anchorView != null ) {
            addView(anchorView);
        }
    }

    /**
     * 添加热点视图
     */
    private void addLinkViews(){
        for (CYZSBannerHotLink link : hotLinks) {
            View view = new View(getContext());
            // Width and height use the absolute difference of the two corners, so the corners may
            // come in either order. Example: a 1000 x 500 container with x1 80, x2 20, y1 10, y2
            // 30 gives a 600 x 100 view.
            LayoutParams params = new LayoutParams((int) ((containerWidth *Math.abs(link.rect.x1 - link.rect.x2) / 100.0)),
                    (int) (containerHeight *Math.abs(link.rect.y1 - link.rect.y2) / 100.0));

            //调整位置
            params.leftMargin = (link.rect.x1 > link.rect.x2 ? (int) ((containerWidth *link.rect.x2 / 100.0)) : (int) ((containerWidth *link.rect.x1 / 100.0)));
            // Margins use the smaller corner, so the example above is placed at left 200 and top
            // 50.
            params.topMargin = (link.rect.y1 > link.rect.y2 ? (int) (containerHeight *link.rect.y2 / 100.0) :(int) (containerHeight *link.rect.y1 / 100.0));
            params.gravity = Gravity.TOP;
            view.setOnClickListener(createLinkListener(link));
            addView(view,params);
        }
    }

    /**
     * 添加标签视图
     */
    private void addMarkViews(){
        if ( hotMarks == null || hotMarks.isEmpty() ) {
            return;
        }
        for (CYZSBannerHotMark mark : hotMarks) {
            MarkView markView = new MarkView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            // The margin is shifted 22.5 dp up and left of the scaled point. Example: width 1000
            // and x 50 give 500 px minus 22.5 dp in pixels.
            params.leftMargin = (int) (containerWidth  * mark.x / 100.0 ) - ScreenUtils.dpToPx(22.5f);
            params.topMargin = (int) (containerHeight  * mark.y / 100.0 ) - ScreenUtils.dpToPx(22.5f);
            params.gravity = Gravity.TOP;
            addView(markView,params);
            markView.postTick();
        }
    }

    private OnClickListener createLinkListener( CYZSBannerHotLink link ) {
        return new AnomalyLinkClickListener(this,link);
    }
    public void setCallback(ResultCallback<String> callback){
        this.callback = callback;
    }
}
