/*
 * Positions and loads a tag icon laid over another view. It uses a CYZSIcon's own list or detail
 * coordinates when the icon has them, and otherwise the class-wide defaults on CYZSIcon. The dp
 * values are converted to pixels and written into the view's RelativeLayout parameters. The icon
 * image is then requested with a transparent loading placeholder.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 穿衣搭配标签
 */

public class ChuanyiTagView extends CYZSDraweeView {
	
	 public ChuanyiTagView(Context context, com.facebook.drawee.generic.GenericDraweeHierarchy builder) {
	        super(context, builder);
	    }

	    public ChuanyiTagView(Context context) {
	        super(context);
	    }

	    public ChuanyiTagView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public ChuanyiTagView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

	    /**
	     * @param type 0表示在列表中显示,1表示在详情中显示
	     * @param icon 要显示的对象
	     */
	    public void applyIconLayout(int type, CYZSIcon icon) {
	        if (icon == null) {
	            return;
	        }
	        // Only a RelativeLayout parent is handled. Under any other layout the method does
	        // nothing, not even loading the image.
	        ViewGroup.LayoutParams layoutParams = getLayoutParams();
	        if (layoutParams instanceof RelativeLayout.LayoutParams) {
	            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
	            // Type 0 uses the list fields and 1 the info fields. Any other type skips
	            // positioning but still loads the image. If neither hasSelfPos nor hasDefPos is
	            // true, the existing width and margins stay as they are.
	            switch (type) {
	            case 0:
	                if (icon.hasSelfPos) {
	                    params.width = ScreenUtils.dpToPx(icon.listWidth);
	                    params.leftMargin = ScreenUtils.dpToPx(icon.listLeft);
	                    params.topMargin = ScreenUtils.dpToPx(icon.listTop);
	                } else if (CYZSIcon.hasDefPos) {
	                    params.width = ScreenUtils.dpToPx(CYZSIcon.defListWidth);
	                    params.leftMargin = ScreenUtils.dpToPx(CYZSIcon.defListLeft);
	                    params.topMargin = ScreenUtils.dpToPx(CYZSIcon.defListTop);
	                }
	                break;
	            case 1:
	                if (icon.hasSelfPos) {
	                    params.width = ScreenUtils.dpToPx(icon.infoWidth);
	                    params.leftMargin = ScreenUtils.dpToPx(icon.infoLeft);
	                    params.topMargin = ScreenUtils.dpToPx(icon.infoTop);
	                } else if (CYZSIcon.hasDefPos) {
	                    params.width = ScreenUtils.dpToPx(CYZSIcon.defInfoWidth);
	                    params.leftMargin = ScreenUtils.dpToPx(CYZSIcon.defInfoLeft);
	                    params.topMargin = ScreenUtils.dpToPx(CYZSIcon.defInfoTop);
	                }
	                break;
	            }

	            // Loads icon.icon into this view with a ChuanyiTagLoadListener built around this
	            // view as the load listener.
	            ImageLoadUtils.loadImageIntListener(icon.icon, this, 0, Integer.valueOf(R.drawable.loading_img_transparent),
	                    new ChuanyiTagLoadListener(this));
	        }
	    }

}
