/*
 * Pairs an icon resource, a text resource and a view id for one button. The two resource ids are
 * boxed Integers, so either can be null.
 */
package com.dralalio.app.android.bean;

/**
 * 按钮的图标、文字资源及对应的视图 id
 */
public class OperatorBtnInfo {


    public Integer iconResId;
    public Integer textResId;
    public int shareViewId;


    public OperatorBtnInfo(Integer iconResId, Integer textResId, int shareViewId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.shareViewId = shareViewId;
    }

}
