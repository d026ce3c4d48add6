/*
 * Binds the guest-mode header card: it ignores its model, shows the avatar of the current
 * AppContext.user, and makes the whole card open login through AnonymousLoginClickListener.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;

/**
 * desc: 游客模式用户信息卡片
 */
public class FollowAnoymouseUserVH extends BaseViewHolder<Object> {

    private CYZSUserAvatarLay userAvatarLay;

    public FollowAnoymouseUserVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_anonymous_header_item);

    }

    @Override
    public void findView(View itemView) {
        userAvatarLay = (CYZSUserAvatarLay) itemView.findViewById(R.id.anonymous_user_avatar);
    }

    @Override
    public void bindTo(Object model, int position) {
        // When AppContext.user is null, neither the avatar nor the click listener is set, so a
        // reused holder keeps whatever an earlier bind left on it.
        if (AppContext.user != null){
            userAvatarLay.setAvatar(AppContext.user.userAvatarUrl);
            itemView.setOnClickListener(new AnonymousLoginClickListener(this)
            );
        }
    }
}
