/*
 * Shows social users in a list, each row with avatar, name, brand badge, coupon and new-goods tip,
 * and a follow control. bindView finds the row's child views once and keeps them in a
 * SocialUserViewHolder stored as the view's tag; bindItem fills them from a CYZSUser.SocialUser.
 * Tapping the user area opens that user's profile.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

import java.util.List;

public class SocialUserListAdapter extends AbstractListAdapter {

    public SocialUserListAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.social_user_list_item;
    }

    @Override
    protected void bindView(View containerView, int position) {
        // The holder goes into the row's tag so later binds can reuse the found views without
        // searching again.
        SocialUserViewHolder holder = new SocialUserViewHolder(this);
        holder.avatarView = (CYZSDraweeView) containerView.findViewById(R.id.avatar);
        holder.brandAuthView = (ImageView) containerView.findViewById(R.id.brand_auth);
        holder.nameView = (TextView) containerView.findViewById(R.id.name);
        holder.followLay = (CYZSNewFollowLay) containerView.findViewById(R.id.follow);
        holder.newGoodsTipView = (TextView) containerView.findViewById(R.id.new_goods);
        holder.couponView = containerView.findViewById(R.id.coupon_icon);
        holder.userAreaView = containerView.findViewById(R.id.user_area);
        holder.couponTipView = containerView.findViewById(R.id.new_goods_area);
        containerView.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Items that are null or not SocialUser entries leave the row as it was.
        if(item == null || !(item instanceof CYZSUser.SocialUser)) return;
        CYZSUser.SocialUser model = (CYZSUser.SocialUser) item;
        SocialUserViewHolder holder1 = (SocialUserViewHolder) holder;

        ImageLoadUtils.loadImage(model.avatar,holder1.avatarView);
        // A new listener on every bind keeps a recycled row pointing at its current user.
        holder1.userAreaView.setOnClickListener(new UserAvatarClickListener(this,model));
        holder1.brandAuthView.setVisibility(model.brandAuth == 1 ? View.VISIBLE : View.GONE);
        holder1.nameView.setText(model.userName);

        // The tip area hides only when there is no coupon and no new-goods tip; e.g. hasCoupon 1
        // with an empty tip keeps the area shown with just the coupon icon.
        holder1.couponTipView.setVisibility(model.hasCoupon == 0 && TextUtils.isEmpty(model.newGoodsTip) ? View.GONE : View.VISIBLE);
        // Only the value 1 shows the coupon icon; any other value hides it.
        holder1.couponView.setVisibility(model.hasCoupon == 1 ? View.VISIBLE : View.GONE);
        holder1.newGoodsTipView.setText(model.newGoodsTip);

        bindFollowLay(holder1.followLay, model);

    }

    /**
     * The follow control gets the whole user model and handles its own follow state.
     */
    private void bindFollowLay(CYZSNewFollowLay followLay, CYZSUser.SocialUser item) {
        followLay.bind(item);
    }
}
