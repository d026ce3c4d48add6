/*
 * Shows one row per user result. bindView looks up the row's child views once and stores them in a
 * CategoryUserViewHolder as the view's tag. bindItem then fills that holder from a CategoryUser:
 * avatar, name and three formatted counts. A tap on the whole row goes to UserClickListener.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CategoryUser;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class CategoryUserAdapter extends AbstractListAdapter {
    public CategoryUserAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_fragment_user_list_item;
    }

    @Override
    protected void bindView(View converView, int position) {
        // The holder keeps a back-reference to this adapter, and storing it as the tag lets
        // bindItem use these lookups instead of searching the view tree again.
        CategoryUserViewHolder holder = new CategoryUserViewHolder(this);
        holder.itemView = converView.findViewById(R.id.user_view);
        holder.avatar = (CYZSDraweeView) converView.findViewById(R.id.userAvatar);
        holder.badge = (ImageView) converView.findViewById(R.id.userRole);
        holder.nameView = (TextView) converView.findViewById(R.id.userName);
        holder.postsCount = (TextView) converView.findViewById(R.id.postsCount);
        holder.followCount = (TextView) converView.findViewById(R.id.followingsCount);
        holder.fansCount = (TextView) converView.findViewById(R.id.followersCount);
        converView.setTag(holder);
    }

    @Override
    protected void bindItem(Object viewHolder, Object item, int position) {
        // Items that are not CategoryUser are skipped, and the row's views keep whatever they
        // showed before.
        if (item != null && item instanceof CategoryUser) {
            CategoryUser user = (CategoryUser) item;
            CategoryUserViewHolder holder = (CategoryUserViewHolder) viewHolder;
            ImageLoadUtils.loadImage(user.avatar, holder.avatar);
            holder.nameView.setText(user.userName);
            // Each count is inserted into a format string resource, so the wording and where the
            // number sits come from resources.
            holder.postsCount.setText(resources.getString(R.string.search_user_posts_fmt, user.pfeedCount));
            holder.followCount.setText(resources.getString(R.string.search_user_follows_fmt, user.followCount));
            holder.fansCount.setText(resources.getString(R.string.search_user_fans_fmt, user.fansCount));
            // A new listener is attached on every bind, so a reused row opens the user it now
            // shows.
            holder.itemView.setOnClickListener(new UserClickListener(this, user));
        }
    }
}
