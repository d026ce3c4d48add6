/*
 * Shows social content entries in rows built from item_social_content. bindView looks up the row's
 * views into a SocialViewHolder stored as the tag. bindItem loads the icon and title and attaches
 * two click listeners that open the entry's link. It also writes the collect and update counts and
 * binds the follow control, then maps the item's type to a follow type.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.follow.CYZSNewFollowLay;

import java.util.List;

public class SocialContentAdapter extends AbstractListAdapter {
    public SocialContentAdapter(Context context, List<?> listData) {
        super(context, listData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_social_content;
    }

    @Override
    protected void bindView(View view, int position) {
        SocialViewHolder holder = new SocialViewHolder(this);
        holder.avatarView = (CYZSDraweeView) view.findViewById(R.id.iv_avatar);
        holder.titleView = (TextView) view.findViewById(R.id.tv_title);
        holder.contentView = (TextView) view.findViewById(R.id.tv_content);
        holder.followView = (CYZSNewFollowLay) view.findViewById(R.id.follow);
        holder.countView = (TextView) view.findViewById(R.id.tv_count);
        holder.clickArea = view.findViewById(R.id.clickArea);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object itemView, Object item, int position) {
        // Items that are not SocialContent are skipped, leaving the row's views unchanged.
        if (item != null && item instanceof CYZSUser.SocialContent) {
            final CYZSUser.SocialContent content = (CYZSUser.SocialContent) item;
            SocialViewHolder holder = (SocialViewHolder) itemView;

            // The avatar image and the title are refreshed on every bind from the entry.
            ImageLoadUtils.loadImage(content.icon, holder.avatarView);
            holder.titleView.setText(content.title);
            //整体点击部分
            holder.clickArea.setOnClickListener(new SocialLinkClickListener(this, content));
            //更新内容和几条更新
            String countStr = resources.getString(R.string.social_collect_fmt, content.collectCount);
            // The update suffix is added only when newCount is positive. With collectCount 12 and
            // newCount 3, the text is the collect string, two spaces, then the update string, each
            // built from its format resource.
            if (content.newCount > 0) {
                countStr += "  " + resources.getString(R.string.social_update_fmt, content.newCount);
            }
            holder.countView.setText(countStr);
            // The title gets its own listener to the same link; unlike the clickArea one, it is
            // not debounced.
            holder.titleView.setOnClickListener(new SocialTitleClickListener(this, content));
            holder.followView.bind(content);
            // Called after bind, so setFollowType is applied to the follow control last.
            bindFollowType(holder.followView, content);
        }
    }

    //把item的类型转换成关注的类型
    private void bindFollowType(CYZSNewFollowLay followView, CYZSUser.SocialContent content) {
        // Item types 1, 2 and 3 map to follow types 2, 3 and 1. Any other type makes no
        // setFollowType call, so the control keeps the type it already had.
        switch (content.type) {
            case 1:
                followView.setFollowType(2);
                break;
            case 2:
                followView.setFollowType(3);
                break;
            case 3:
                followView.setFollowType(1);
                break;
            default:
                break;
        }
    }
}
