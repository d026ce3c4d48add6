/*
 * Shows recommended users in a list, each row with an avatar, brand badge, name, three counts and
 * a follow button. bindView looks up the row's views into a RecommendUserHolder2 and stores it as
 * the root's tag. bindItem fills that holder from a RecommendUser. The follow button's callback
 * writes back to the same user object, which keeps its follow state current across rebinds.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class RecommendUserAdapter2 extends AbstractListAdapter {

    public RecommendUserAdapter2(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recommend_user_2;
    }

    @Override
    protected void bindView(View root, int position) {
        RecommendUserHolder2 holder = new RecommendUserHolder2();
        holder.avatar = (CYZSDraweeView) root.findViewById(R.id.avatar);
        holder.brandIcon = (ImageView) root.findViewById(R.id.brand_icon);
        holder.nameText = (TextView) root.findViewById(R.id.name_text);
        holder.matchText = (TextView) root.findViewById(R.id.match_text);
        holder.fansText = (TextView) root.findViewById(R.id.fans_text);
        holder.likeText = (TextView) root.findViewById(R.id.like_text);
        holder.followLayout = root.findViewById(R.id.follow_layout);
        root.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Any item that is not a RecommendUser, including null, leaves the row as it was.
        if (item == null || !(item instanceof CYZSUser.RecommendUser)) {
            return;
        }
        CYZSUser.RecommendUser data = (CYZSUser.RecommendUser) item;
        final RecommendUserHolder2 holder2 = (RecommendUserHolder2) holder;
        ImageLoadUtils.loadImage(data.avatar, holder2.avatar);
        holder2.avatar.setOnClickListener(new RecommendUserAvatarClickListener(this, data));
        // Only a brandAuth of exactly 1 shows the badge.
        holder2.brandIcon.setVisibility(data.brandAuth == 1 ? View.VISIBLE : View.GONE);
        holder2.nameText.setText(data.userName);
        // Each count is appended to a fixed label, so a fansCount of 12 shows as 12 after the fans
        // label.
        holder2.matchText.setText("搭配:" + data.pfeedCount);
        holder2.fansText.setText("粉丝:" + data.fansCount);
        holder2.likeText.setText("收到的喜欢:" + data.goodCount);
        showFollowDialog(holder2.followLayout, data);
    }

    private void showFollowDialog(View view, CYZSUser.RecommendUser user) {
        // Passes the user's current follow and fan flags with a FollowCallback2 bound to this same
        // user, and null as the last argument.
        FollowViewUtils.bindFollowButton(context, view, user.userId, user.isFollowed, user.isFans, new FollowCallback2(this, user), null);
    }
}
