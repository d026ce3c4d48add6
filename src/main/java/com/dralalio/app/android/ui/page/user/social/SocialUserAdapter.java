/*
 * Renders each row of a social user list from SocialUser objects. bindItemView looks up the row's
 * widgets into a SocialUserViewHolder and stores it as the view tag. fillItemView writes one
 * user's avatar, name, badge, counts or shop tips into that holder and wires the avatar, name and
 * goods-tip clicks. The follow button goes to FollowUtils with a UserFollowListener, which records
 * follow changes back into the same SocialUser.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.app.android.utils.FollowUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class SocialUserAdapter extends TaggedListAdapter {

	public SocialUserAdapter(Context context, List<?> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutType() {
		return R.layout.item_page_social;
	}

	@Override
	protected void bindItemView(View view, int position) {
		SocialUserViewHolder viewHolder = new SocialUserViewHolder(this);
		viewHolder.avatar = (CYZSDraweeView) view.findViewById(R.id.user_avatar);
		viewHolder.brandAuth = (ImageView) view.findViewById(R.id.brand_auth);
		viewHolder.userName = (TextView) view.findViewById(R.id.user_name);
		viewHolder.followCount = (TextView) view.findViewById(R.id.follow_count);
		viewHolder.fansCount = (TextView) view.findViewById(R.id.fans_count);

		viewHolder.followLay = view.findViewById(R.id.follow_lay);
		viewHolder.newTips = (TextView) view.findViewById(R.id.new_tips);
		viewHolder.couponTag = view.findViewById(R.id.coupon_tag);

		view.setTag(viewHolder);
	}

	@Override
	protected void fillItemView(Object viewConvertor, Object data, int position) {
		// Null items and items that are not a SocialUser leave the row as it was.
		if (data == null || !(data instanceof SocialUser)) {
			return;
		}

		SocialUser user = (SocialUser) data;
		// viewConvertor must be a SocialUserViewHolder, the type bindItemView stores as the tag;
		// any other type throws ClassCastException here.
		SocialUserViewHolder viewHolder = (SocialUserViewHolder) viewConvertor;
		ImageLoadUtils.loadImage(user.avatar, viewHolder.avatar);
		viewHolder.avatar.setOnClickListener(new AvatarClickListener(this, user));

		viewHolder.userName.setOnClickListener(new UserNameClickListener(this, user));

		// Only a brandAuth of exactly 1 shows the badge; any other value hides it.
		if (user.brandAuth == 1) {
			viewHolder.brandAuth.setVisibility(View.VISIBLE);
		} else {
			viewHolder.brandAuth.setVisibility(View.GONE);
		}

		viewHolder.userName.setText(user.userName);

		// When userType is not 16, the follow and fans counts are always shown. When it is 16, the
		// counts give way to the tip line if the user has a coupon or a new-goods tip.
		if (user.userType != 16){
			viewHolder.newTips.setVisibility(View.GONE);
			viewHolder.couponTag.setVisibility(View.GONE);
			viewHolder.fansCount.setVisibility(View.VISIBLE);
			viewHolder.followCount.setVisibility(View.VISIBLE);

			viewHolder.followCount.setText(resources.getString(R.string.page_follow_count_tips, user.followCount));
			viewHolder.fansCount.setText(resources.getString(R.string.page_fans_count_tips, user.fansCount));
		} else {
			if (user.hasCoupon || !TextUtils.isEmpty(user.newGoodsTip)){
				viewHolder.newTips.setVisibility(View.VISIBLE);
				viewHolder.fansCount.setVisibility(View.GONE);
				viewHolder.followCount.setVisibility(View.GONE);

				// Example: with hasCoupon true and an empty tip, the row shows the coupon tag and
				// an empty tip line, hides both counts, and the tip cannot be clicked.
				viewHolder.couponTag.setVisibility(user.hasCoupon ? View.VISIBLE : View.GONE);
				viewHolder.newTips.setText(user.newGoodsTip);
				if (!TextUtils.isEmpty(user.newGoodsTip)){
					viewHolder.newTips.setOnClickListener(new GoodsClickListener(this, user));
				} else {
					// Clearing the listener stops a view that was filled earlier for a user with a
					// tip from staying clickable.
					viewHolder.newTips.setOnClickListener(null);
				}
			} else {
				viewHolder.newTips.setVisibility(View.GONE);
				viewHolder.couponTag.setVisibility(View.GONE);

				viewHolder.fansCount.setVisibility(View.VISIBLE);
				viewHolder.followCount.setVisibility(View.VISIBLE);

				viewHolder.followCount.setText(resources.getString(R.string.page_follow_count_tips, user.followCount));
				viewHolder.fansCount.setText(resources.getString(R.string.page_fans_count_tips, user.fansCount));
			}
		}

		bindFollowButton(viewHolder.followLay, user);
	}

	private void bindFollowButton(View followLay, SocialUser user){
		FollowUtils.setupFollow(context, followLay, user.userId, user.isFollowed, user.isFans, new UserFollowListener(this, user), null);
	}
}
