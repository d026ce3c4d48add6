package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.utils.DensityUtils;
import com.dralalio.app.android.utils.UiUtils;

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
	        ViewGroup.LayoutParams layoutParams = getLayoutParams();
	        if (layoutParams instanceof RelativeLayout.LayoutParams) {
	            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
	            switch (type) {
	            case 0:
	                if (icon.hasSelfPos) {
	                    params.width = DensityUtils.dp2px(icon.listWidth);
	                    params.leftMargin = DensityUtils.dp2px(icon.listLeft);
	                    params.topMargin = DensityUtils.dp2px(icon.listTop);
	                } else if (CYZSIcon.hasDefPos) {
	                    params.width = DensityUtils.dp2px(CYZSIcon.defListWidth);
	                    params.leftMargin = DensityUtils.dp2px(CYZSIcon.defListLeft);
	                    params.topMargin = DensityUtils.dp2px(CYZSIcon.defListTop);
	                }
	                break;
	            case 1:
	                if (icon.hasSelfPos) {
	                    params.width = DensityUtils.dp2px(icon.infoWidth);
	                    params.leftMargin = DensityUtils.dp2px(icon.infoLeft);
	                    params.topMargin = DensityUtils.dp2px(icon.infoTop);
	                } else if (CYZSIcon.hasDefPos) {
	                    params.width = DensityUtils.dp2px(CYZSIcon.defInfoWidth);
	                    params.leftMargin = DensityUtils.dp2px(CYZSIcon.defInfoLeft);
	                    params.topMargin = DensityUtils.dp2px(CYZSIcon.defInfoTop);
	                }
	                break;
	            }

	            UiUtils.loadImage(icon.icon, this, 0, Integer.valueOf(R.drawable.loading_img_transparent),
	                    new ChuanyiTagLoadListener(this));
	        }
	    }

}
