/*
 * Shows one recommended user as an avatar, an optional brand badge, a name and a follow control.
 * The child views are looked up in onFinishInflate, so the layout must be inflated from XML with
 * those ids before bindUser is called. bindUser loads the avatar, sets the badge, makes taps on
 * the avatar and the name open the profile, and hands the user to the follow widget.
 */
package com.dralalio.app.android.ui.page.fashion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;

/**
 * 推荐用户：头像、昵称及关注按钮
 */
public class MediaRecommendUserLay extends RelativeLayout {

    private CYZSDraweeView avatarView;
    private View brandBadge;
    private TextView nameView;
    CYZSFollowLay followLay;

    public MediaRecommendUserLay(Context context) {
        super(context);
    }

    public MediaRecommendUserLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = (CYZSDraweeView) findViewById(R.id.avatar);
        brandBadge = findViewById(R.id.brand_badge);
        nameView = (TextView) findViewById(R.id.user_name);
        followLay = (CYZSFollowLay) findViewById(R.id.follow_widget);
    }

    public void bindUser(final CYZSMediaDetail.RecommendUser user) {
        ImageLoadUtils.loadImage(user.avatar, avatarView);
        // Only brandAuth == 1 shows the badge; any other value hides it with GONE, which also
        // frees its space.
        brandBadge.setVisibility(user.brandAuth == 1 ? VISIBLE : GONE);
        avatarView.setOnClickListener(new AvatarClickListener(this, user));

        nameView.setText(user.userName);
        nameView.setOnClickListener(new UserNameClickListener(this, user));
        followLay.bind(user);
    }
}
