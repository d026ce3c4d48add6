/*
 * Fills each row of the users who praised a work with an avatar, name, brand badge, tip line and
 * follow control. onBindViewHolder hands each item to bindPraiseUser. bindPraiseUser attaches the
 * avatar, name and tip listeners. It also decides whether the row shows the follower count or the
 * coupon and new-goods tip. Every visibility is set again on each bind because holders are reused
 * between users.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkPraiseUser;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

import java.util.List;

/**
 *
 * 类说明：作品详情点赞用户列表adapter
 */
public class PraiseUserAdapter extends AbstractRecyclerAdapter<WorkPraiseUser> {

    public PraiseUserAdapter(Context context, List<WorkPraiseUser> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PraiseUserViewHolder(this, inflater.inflate(R.layout.praise_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkPraiseUser praiseUser = items.get(position);
        bindPraiseUser((PraiseUserViewHolder) holder, praiseUser);
    }

    public void bindPraiseUser(PraiseUserViewHolder holder, WorkPraiseUser user) {

        ImageLoadUtils.loadImage(user.avatar, holder.avatar);

        // The avatar and name each get a fresh listener bound to this user, so a reused row never
        // opens the previous user.
        holder.avatar.setOnClickListener(new PraiseUserAvatarClickListener(this, user));

        holder.username.setOnClickListener(new PraiseUserNameClickListener(this, user));

        // The brand badge shows only when brandAuth is exactly 1.
        holder.brandIcon.setVisibility(user.brandAuth == 1 ? View.VISIBLE : View.GONE);
        holder.username.setText(user.username);
        holder.divider.setBackgroundColor(context.getResources().getColor(R.color.gray));
        //tip
        if (user.userType != 16) {
            // Any user type other than 16 gets the follower count line, whatever its coupon or tip
            // fields hold.
            holder.couponText.setVisibility(View.GONE);
            holder.couponView.setVisibility(View.GONE);
            holder.followCountText.setVisibility(View.VISIBLE);
            holder.followCountText.setText(resources.getString(R.string.points_and_fans, user.followCount));
        } else {
            // For type 16 the tip block appears only with a coupon or a non-empty new-goods tip;
            // with hasCoupon 0 and an empty tip it falls back to the follower count.
            if (user.hasCoupon == 0 && TextUtils.isEmpty(user.newGoodsTip)) {
                holder.couponText.setVisibility(View.GONE);
                holder.couponView.setVisibility(View.GONE);
                holder.followCountText.setVisibility(View.VISIBLE);
                holder.followCountText.setText(resources.getString(R.string.points_and_fans, user.followCount));
            } else {
                holder.couponText.setVisibility(View.VISIBLE);
                holder.followCountText.setVisibility(View.GONE);
                // The coupon mark depends on hasCoupon alone, so hasCoupon 1 with an empty tip
                // shows the mark beside blank tip text.
                holder.couponView.setVisibility(user.hasCoupon == 1 ? View.VISIBLE : View.GONE);
                holder.couponText.setText(user.newGoodsTip);
                if (!TextUtils.isEmpty(user.newGoodsTip)) {
                    holder.couponText.setOnClickListener(new GoodsClickListener(this, user));
                } else {
                    // Clears a listener left from an earlier user when this holder is reused.
                    holder.couponText.setOnClickListener(null);
                }
            }
        }

        // The whole user is handed to the follow control, which reads from it what it needs.
        bindFollowLay(holder.followLay, user);
    }

    private void bindFollowLay(CYZSNewFollowLay lay, WorkPraiseUser user) {
        lay.bind(user);

    }

}
