/*
 * Fills this LinearLayout with clickable talent images, each loaded from the talent's image field
 * and wired to a TalentClickListener. setTalents and layoutTalents show at most six, each sized
 * from the talent's width-to-height ratio at a fixed height. setTalentsByWidth shows as many fixed
 * 20 dp images as fit a given width. setTalentsWhenMeasured defers to a TalentPreDrawListener
 * while the view has no width yet. Every method first removes all existing children.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * @file ForumTalentView.java
 * @brief 达人视图
 */
public class ForumTalentView extends LinearLayout {
    public ForumTalentView(Context context) {
        super(context);
    }

    public ForumTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setTalents(List<CYZSTalent> talents) {
        removeAllViews();
        LogUtil.debug("width:" + getWidth());
        // Fallback width is 15 dp plus 3 dp margins on each side, used until a talent with
        // positive width and height is seen; after that, a talent without dimensions reuses the
        // previous talent's width.
        int baseWidth = ScreenUtils.dpToPx(15.0F);
        int targetWidth = ScreenUtils.dpToPx(3.0F) * 2 + baseWidth;
        int minHeight = ScreenUtils.dpToPx(15.0F);
        int targetNum = talents.size() > 6 ? 6 : talents.size();
        for (int i = 0; i < targetNum; i++) {
            CYZSTalent author = talents.get(i);
            if (author.width > 0 && author.height > 0) {
                // Width follows the aspect ratio at the fixed height with integer division: a 200
                // x 100 talent at a height of 30 px gets 60 px.
                targetWidth = author.width * minHeight / author.height;
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ScreenUtils.dpToPx(20.0F), minHeight);
            param.setMargins(ScreenUtils.dpToPx(3.0F), 0, ScreenUtils.dpToPx(3.0F), 0);
            // Overrides the 20 dp width passed to the constructor.
            param.width = targetWidth;
            final CYZSDraweeView ima = new CYZSDraweeView(getContext());
            ImageLoadUtils.loadImageNoHolder(author.image, ima, 100);
            ima.setOnClickListener(new TalentClickListener(this, author));
            addView(ima, param);
        }
    }

    /**
     * Adds as many fixed-size talent images as fit into the given width.
     */
    public void setTalentsByWidth(List<CYZSTalent> talents, int width) {
        removeAllViews();
        // One params object is shared by every image added below.
        LinearLayout.LayoutParams param = new LayoutParams(
                ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
        param.setMargins(ScreenUtils.dpToPx(3.0F), 0, ScreenUtils.dpToPx(3.0F), 0);
        int itemWidth = ScreenUtils.dpToPx(20.0F);
        int minWidth = ScreenUtils.dpToPx(3.0F) * 2 + itemWidth;
        // Each slot is 20 dp plus 3 dp margins on both sides; at 2 px per dp that is 52 px, so a
        // width of 300 fits 5 images, and any width below one slot adds none.
        int num = width / minWidth;
        LogUtil.debug("width item num:" + num + ",item width:" + minWidth + "," + AppContext.mScreenWidth);
        int targetNum = num > talents.size() ? talents.size() : num;
        for (int i = 0; i < targetNum; i++) {
            CYZSTalent author = talents.get(i);
            FitImageView ima = new FitImageView(getContext());
            ima.setWidthFromRatio(ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
            ImageLoadUtils.loadImageNoHolder(author.image, ima, 0);
            ima.setOnClickListener(new TalentClickListener(this, author));
            addView(ima, param);
        }
    }

    /**
     * 在view准备好后设置view，可以获取view的宽度，但是有延迟
     */
    public synchronized void setTalentsWhenMeasured(List<CYZSTalent> talents, int imageSize) {
        removeAllViews();
        int fullWidth = getWidth();
        // A width of 0 is taken to mean the view is not laid out yet, so the list and size are
        // handed to a listener registered on the view tree observer.
        if (fullWidth == 0) {
            this.getViewTreeObserver().addOnPreDrawListener(new TalentPreDrawListener(this, talents, imageSize));
        } else {
            layoutTalents(talents, imageSize, fullWidth);
        }
    }

    /**
     * fullWidth is only logged; the count is capped at six regardless of it, and widths come from
     * each talent's ratio at imageSize, starting from a 15 dp fallback.
     */
    public void layoutTalents(List<CYZSTalent> talents, int imageSize, int fullWidth) {
        LogUtil.debug("width:" + fullWidth);
        int targetWidth = ScreenUtils.dpToPx(15.0F);
        int targetNum = talents.size() > 6 ? 6 : talents.size();
        for (int i = 0; i < targetNum; i++) {
            CYZSTalent author = talents.get(i);
            if (author.width > 0 && author.height > 0) {
                targetWidth = author.width * imageSize / author.height;
            }
            LinearLayout.LayoutParams param = new LayoutParams(imageSize, imageSize);
            param.setMargins(ScreenUtils.dpToPx(3.0F), 0, ScreenUtils.dpToPx(3.0F), 0);
            param.width = targetWidth;
            final CYZSDraweeView ima = new CYZSDraweeView(getContext());
            ImageLoadUtils.loadImageNoHolder(author.image, ima, 100);
            ima.setOnClickListener(new TalentClickListener(this, author));
            addView(ima, param);
        }
    }
}
