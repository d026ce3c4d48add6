/*
 * Builds a horizontal row of four equal-width avatar slots. initView creates the slots, and
 * createAvatarItem nests each circular image and its hidden certification badge in a centred
 * frame. Every slot's views are recorded as an AvatarHolder in avatarViews, in the same order as
 * the child views, so callers fill slot i through avatarViews.get(i).
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 功能描述：头像
 */
public class AvatarLinearLayout extends LinearLayout {
    public AvatarLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public AvatarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvatarLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 引用头像控件集合
     */
    public ArrayList<AvatarHolder> avatarViews = new ArrayList<>(4);

    /**
     * 初始化
     */
    private void initView(Context context) {
        // All four slots are created here. After this, avatarViews holds exactly four holders,
        // matching child indexes 0 to 3.
        setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 4; i++) {
            addView(createAvatarItem(context));
        }

    }

    /**
     * 创建头像view
     */
    private RelativeLayout createAvatarItem(Context context) {
        RelativeLayout avatarItem = new RelativeLayout(context);
        // A width of 0 with weight 1 makes the four slots split the row width equally. On a 360dp
        // row, each slot is 90dp wide.
        LinearLayout.LayoutParams avatarItemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        avatarItemParams.weight = 1;
        avatarItem.setLayoutParams(avatarItemParams);

        RelativeLayout avatarFL = new RelativeLayout(context);
        // The 32dp frame is 2dp larger than the 30dp image. This leaves room for the badge, which
        // is pulled 2dp outside the image by negative margins.
        int avatarFLSize = ScreenUtils.dpToPx(32f);
        RelativeLayout.LayoutParams avatarFLParams = new RelativeLayout.LayoutParams(avatarFLSize, avatarFLSize);
        avatarFLParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        avatarFL.setLayoutParams(avatarFLParams);

        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());
        genericDraweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
        CYZSDraweeView avatarImgSOI = new CYZSDraweeView(context, genericDraweeHierarchyBuilder.build());
        int avatarImgSOISize = ScreenUtils.dpToPx(30f);
        RelativeLayout.LayoutParams avatarImgSOIParams = new RelativeLayout.LayoutParams(avatarImgSOISize, avatarImgSOISize);
        // The image needs an id so the badge's ALIGN_RIGHT and ALIGN_BOTTOM rules can refer to it
        // within the frame.
        int avatarImgSOIId = (int) System.currentTimeMillis();
        avatarImgSOI.setPadding(ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f));
        avatarImgSOI.setId(avatarImgSOIId);
        avatarImgSOI.setLayoutParams(avatarImgSOIParams);

        ImageView avatarCertification = new ImageView(context);
        RelativeLayout.LayoutParams avatarCertificationParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f));
        avatarCertificationParams.addRule(RelativeLayout.ALIGN_RIGHT, avatarImgSOIId);
        avatarCertificationParams.addRule(RelativeLayout.ALIGN_BOTTOM, avatarImgSOIId);
        // Negative right and bottom margins shift the badge 2dp past the image's bottom-right
        // corner, so it overlaps the circle's edge.
        avatarCertificationParams.setMargins(0, 0, 0 - ScreenUtils.dpToPx(2f), 0 - ScreenUtils.dpToPx(2f));
        avatarCertification.setLayoutParams(avatarCertificationParams);
        avatarCertification.setImageResource(R.drawable.chuanyi_auth_icon);
        // The badge starts GONE; code that fills a slot shows it through the holder.
        avatarCertification.setVisibility(GONE);

        avatarFL.addView(avatarImgSOI);
        avatarFL.addView(avatarCertification);
        avatarItem.addView(avatarFL);

        AvatarHolder avatarView = new AvatarHolder(avatarFL, avatarImgSOI, avatarCertification);
        avatarViews.add(avatarView);

        return avatarItem;
    }
}
