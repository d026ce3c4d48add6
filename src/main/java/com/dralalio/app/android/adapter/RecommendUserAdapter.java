/*
 * Binds CYZSUser.RecommendUser entries into recommendation cards. Each card shows an avatar, brand
 * badge, name, fan and goods counts, description, a follow button, a strip of three preview
 * images, and a click on the card. The follow button is wired through FollowViewUtils with a
 * RecommendUserFollowCallback. That callback writes follow changes back into the item, so
 * rebinding shows the latest state.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class RecommendUserAdapter extends AbstractListAdapter {

    public RecommendUserAdapter(Context context, List<CYZSUser.RecommendUser> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.intreast_recommend_user_lay;
    }

    @Override
    protected void bindView(View view, int position) {
        RecommendUserHolder holder = new RecommendUserHolder(this);
        holder.avatar = (CYZSDraweeView) view.findViewById(R.id.avatar);
        holder.brandBadge = (ImageView) view.findViewById(R.id.status_icon);
        holder.nameText = (TextView) view.findViewById(R.id.verified_stylist_name);
        holder.fansText = (TextView) view.findViewById(R.id.fans_count);
        holder.descText = (TextView) view.findViewById(R.id.verified_stylist_description);
        holder.followView = view.findViewById(R.id.follow_layout);
        holder.imageRow = (LinearLayout) view.findViewById(R.id.image_group);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object o, Object o1, final int position) {
        // Null or foreign data returns before the holder is touched.
        if (o1 == null || !(o1 instanceof CYZSUser.RecommendUser)) {
            return;
        }
        CYZSUser.RecommendUser item = (CYZSUser.RecommendUser) o1;
        RecommendUserHolder holder = (RecommendUserHolder)o;

        ImageLoadUtils.loadImage(item.avatar, holder.avatar);
        holder.brandBadge.setVisibility(item.brandAuth == 1 ? View.VISIBLE : View.GONE);
        holder.nameText.setText(item.userName);
        holder.fansText.setText(resources.getString(2131231684, item.fansCount, item.goodCount));
        holder.descText.setText(item.description);

        bindFollowButton(holder.followView, item);

        // imageRow must have at least three children, cast to CYZSDraweeView here and to ImageView
        // below. With one image, child 0 loads it at size 300 and children 1 and 2 get the
        // placeholder. Images past the third are not shown.
        if (item.images != null) {
            int maxIndex = item.images.size();
            for (int i = 0; i < 3; i++) {
                CYZSDraweeView view = (CYZSDraweeView) holder.imageRow.getChildAt(i);
                if (i < maxIndex) {
                    ImageLoadUtils.loadImageSized(item.images.get(i).image, view, 300);
                } else {
                    ImageLoadUtils.setPlaceholder(view, 2130838368);
                }
            }
        } else {
            // Without an image list, all three slots get the placeholder resource directly.
            for (int i = 0; i < 3; i ++) {
                ImageView view = (ImageView) holder.imageRow.getChildAt(i);
                view.setImageResource(2130838368);
            }
        }

        // The profile click is set on imageRow's parent view.
        bindProfileClick(item.userId, item.userType, item.avatarLink, (View) holder.imageRow.getParent());
    }

    /**
     * isFollowed and isFans come from the item, which the callback keeps current.
     */
    private void bindFollowButton(final View followView, final CYZSUser.RecommendUser item) {
        FollowViewUtils.bindFollowButton(context, followView, item.userId, item.isFollowed, item.isFans,
                new RecommendUserFollowCallback(this, item), null);
    }

    private void bindProfileClick(final String userId, final int userType, final String avatarLink, View itemView) {
        itemView.setOnClickListener(new RecommendUserClickListener(this, avatarLink, userId, userType));
    }
}
