/*
 * Builds a title bar button as a RelativeLayout with one ImageView child, centred vertically. The
 * icon, its size and its side margins come from the styled attributes, and the dimension resources
 * give defaults when they are missing. The icon is used either as the image content or as the
 * background, and touch handling comes from ImageLoadUtils. Only a constructor with attributes
 * exists.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Function: 标题栏按钮 1、支持大小边距的控制，提供默认大小和边距 2、支持点击颜色处理 3、支持设置iamgResourceId或者bgResourceId
 */
public class TitleBtn extends RelativeLayout {
    /**
     * 图标是否为iamgResourceId
     */
    private boolean asImage;
    /**
     * 图片视图
     */
    private ImageView iconView;

    public TitleBtn(final Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBtn);
        // Attribute indexes: 0 icon (defaults to back_btn), 1 the image flag, 2 and 3 width and
        // height, 4 and 5 left and right margins.
        final int resId = ta.getResourceId(0, R.drawable.back_btn);
        asImage = ta.getBoolean(1, false);
        
        iconView = new ImageView(context);
        
        int defSize = (int) res.getDimension(R.dimen.circle_btn_size);
        int width = (int) ta.getDimension(2, defSize);
        int height = (int) ta.getDimension(3, defSize);
        int defMargin = (int) res.getDimension(R.dimen.circle_btn_margin);
        int marginLeft = (int) ta.getDimension(4, defMargin);
        int marginRight = (int) ta.getDimension(5, defMargin);
        
        LayoutParams lp = new LayoutParams(width, height);
        // -1 is RelativeLayout's TRUE value, which turns the centring rule on.
        lp.addRule(CENTER_VERTICAL, -1);
        lp.setMargins(marginLeft, 0, marginRight, 0);
        // As an image the icon scales inside the view over a transparent background; otherwise it
        // is a background stretched to the full width and height.
        if (asImage) {
            iconView.setImageResource(resId);
            iconView.setBackgroundResource(android.R.color.transparent);
        } else {
            iconView.setBackgroundResource(resId);
        }
        addView(iconView, lp);
        
        // The touch listener takes the gray colour and the image flag so it can act on the same
        // kind of icon.
        OnTouchListener onTouchListener = ImageLoadUtils.createTouchListener(R.color.gray, context, asImage);
        setOnTouchListener(onTouchListener);
        
        // Recycled only after every attribute above has been read.
        ta.recycle();
    }
}
