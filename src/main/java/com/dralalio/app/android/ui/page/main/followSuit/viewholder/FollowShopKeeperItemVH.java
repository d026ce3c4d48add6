/*
 * Binds one followed-shop cell in the horizontal list: the avatar, the username, and coupon and
 * new badges that show only when the model's flag is exactly 1. Binding is skipped when the same
 * model instance is passed again, and a tap goes to ShopKeeperClickListener.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSUserAvatarLay;

/**
 * 描述:关注店铺／管家卡片
 */
public class FollowShopKeeperItemVH extends BaseViewHolder<FollowShopKeeperModel> {

    private CYZSUserAvatarLay userAvatarLay;
    private TextView nameTxt;
    private TextView hasCouponTxt;
    private TextView isNewTxt;

    private FollowShopKeeperModel mData;

    public FollowShopKeeperItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.feed_follow_user_item);
    }

    @Override
    public void findView(View itemView) {
        userAvatarLay = (CYZSUserAvatarLay) itemView.findViewById(R.id.user_avatar);
        nameTxt = (TextView) itemView.findViewById(R.id.name_txt);
        hasCouponTxt = (TextView) itemView.findViewById(R.id.has_coupon_txt);
        isNewTxt = (TextView) itemView.findViewById(R.id.is_new_txt);
    }

    @Override
    public void bindTo(FollowShopKeeperModel model, int position) {
        // This is an identity check: a reused holder binds again only for a different object.
        if (mData != model) {
            mData = model;
            //基础数据填充
            userAvatarLay.setAvatar(model.avatar);
            nameTxt.setText(model.username);
            // Any flag value other than 1 hides the badge with GONE, so the hidden badge takes no
            // space.
            hasCouponTxt.setVisibility(model.hasCoupon == 1 ? View.VISIBLE : View.GONE);
            isNewTxt.setVisibility(model.isNew == 1 ? View.VISIBLE : View.GONE);
            //点击事件
            itemView.setOnClickListener(new ShopKeeperClickListener(this, model));
        }
    }
}
