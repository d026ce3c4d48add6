/*
 * Shows forum posts in a plain list, with no swipe menu, click listener or delete path. Each
 * inflated row gets a SimplePostViewHolder as its tag. Unlike ForumPostListAdapter, bindItem binds
 * the post with true as the second argument and leaves the row's clickability untouched.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;

import java.util.List;

public class SimplePostListAdapter extends AbstractListAdapter {

    public SimplePostListAdapter(Context context, List<CYZSPost> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yc_user_forum_post_item;
    }

    @Override
    protected void bindView(View view, int position) {
        SimplePostViewHolder holder = new SimplePostViewHolder(this);
        holder.itemView = (UserForumPostItem) view;
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Items that are null or not a CYZSPost are skipped.
        if (item != null && item instanceof CYZSPost) {
            CYZSPost post = (CYZSPost) item;
            SimplePostViewHolder vh = (SimplePostViewHolder) holder;
            vh.itemView.bind(post, true);
        }
    }
}
