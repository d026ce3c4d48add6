/*
 * A tab in a slide tab strip, in one of two modes chosen at construction. Text mode shows a title
 * with a small indicator bar under it. Image mode shows a drawee image that switches between the
 * tab's normal and selected pictures. bind stores the tab info and, in text mode, sets the title.
 * setSelected then restyles the tab. Only the constructor that takes imageMode sets context and
 * builds the children.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel$WaterfallInfo$TabInfo;
public class NGGBSlideTabView extends RelativeLayout{

    /**
     * Set only by the imageMode constructor; init and setSelected use it for resources.
     */
    private Context context;

    /**
     * Fixed at construction. It decides which children exist, and the views of the other mode stay
     * null.
     */
    private boolean imageMode;

    private TextView titleView;
    private ShapeTextView indicatorView;

    private CYZSDraweeView imageView;

    /**
     * Null until bind; in image mode setSelected needs it to pick a picture.
     */
    private NGGBInfoModel$WaterfallInfo$TabInfo tabInfo;

    public NGGBSlideTabView(Context context) {
        this(context,null);
    }

    public NGGBSlideTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the constructor that builds the children; the other two leave every child view null.
     */
    public NGGBSlideTabView(Context context, boolean imageMode){
        super(context);
        this.context = context;
        this.imageMode = imageMode;
        init();
    }

    private void init() {

        if(!imageMode) {
            titleView = new TextView(context);
            titleView.setTextColor(context.getResources().getColor(R.color.nggb_cola));
            titleView.setTextSize(15);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(ScreenUtils.dpToPx(10.0F),0,ScreenUtils.dpToPx(10.0F),0);
            titleView.setId(R.id.tv_slide_tab_title);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,ScreenUtils.dpToPx(45.0F));
            addView(titleView, lp);

            indicatorView = new ShapeTextView(context);
            indicatorView.setFillColor(context.getResources().getColor(R.color.newUILinkColor));
            indicatorView.setCornerRadius(ScreenUtils.dpToPx(2.0F));
            lp = new LayoutParams(ScreenUtils.dpToPx(12.0F),ScreenUtils.dpToPx(3.0F));
            // The indicator is pinned to the bottom, and CENTER_HORIZONTAL with -1
            // (RelativeLayout.TRUE) centres it under the title.
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL,-1);
            addView(indicatorView,lp);
            // The indicator stays hidden until the tab is selected.
            indicatorView.setVisibility(GONE);
        } else {
            // In image mode the only spacing is a 10dp top padding above the 60x67dp image.
            setPadding(0,ScreenUtils.dpToPx(10.0F),0,0);
            imageView = new CYZSDraweeView(context);
            LayoutParams lp = new LayoutParams(ScreenUtils.dpToPx(60.0F), ScreenUtils.dpToPx(67.0F));
            addView(imageView, lp);
        }


    }

    public void bind(NGGBInfoModel$WaterfallInfo$TabInfo tabInfo) {
        this.tabInfo = tabInfo;
        if(!imageMode) {
            // Image mode ignores the name, and no image shows until setSelected runs.
            titleView.setText(tabInfo.name);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(!imageMode) {
            if (selected) {
                indicatorView.setVisibility(View.VISIBLE);
                // Selected text is 16sp, bold and in the link colour, against 15sp and normal
                // weight otherwise. Because the title wraps its content, the tab's width can
                // change with selection.
                titleView.setTextSize(16);
                titleView.setTextColor(context.getResources().getColor(R.color.newUILinkColor));
                titleView.getPaint().setFakeBoldText(true);
            } else {
                indicatorView.setVisibility(GONE);
                titleView.setTextSize(15);
                titleView.setTextColor(context.getResources().getColor(R.color.nggb_cola));
                titleView.getPaint().setFakeBoldText(false);
            }
        } else {
            // Returns before loading anything if bind has not run or if either picture is missing,
            // so selecting before bind shows no image.
            if(tabInfo == null || tabInfo.normal == null || tabInfo.selected == null) return;
            ImageLoadUtils.loadImageSized(selected?tabInfo.selected.image:tabInfo.normal.image,imageView,200);
        }
    }
}
