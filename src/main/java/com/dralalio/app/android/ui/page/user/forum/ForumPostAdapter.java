/*
 * Binds forum posts to item_post rows, where the root view of each row is a UserForumPostItem
 * widget. bindView wraps that widget in a ForumPostViewHolder set as the row's tag. bindItem hands
 * one CYZSPost to the widget's bind method after turning off the widget's own click handling.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;

import java.util.List;

/**
 * 帖子列表适配器
 *
 */
public class ForumPostAdapter extends AbstractListAdapter {
    private ForumController postController;

    public ForumPostAdapter(Context context, List<CYZSPost> items) {
        super(context, items);
        // Obtained through ForumController.getInstance with AppContext.baseContext, not with the
        // adapter's context.
        postController = ForumController.getInstance(AppContext.baseContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_post;
    }

    @Override
    protected void bindView(View view, int position) {
        ForumPostViewHolder viewHolder = new ForumPostViewHolder(this);
        // The root view inflated from item_post must be a UserForumPostItem, or this cast throws
        // ClassCastException.
        viewHolder.postItem = (UserForumPostItem) view;
        view.setTag(viewHolder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int i) {
        // A null item or one that is not a CYZSPost leaves the row as it was.
        if (item == null || !(item instanceof CYZSPost))
            return;

        CYZSPost thread = (CYZSPost) item;
        ForumPostViewHolder viewHolder = (ForumPostViewHolder) holder;

        // The row widget sets no click listener of its own, so taps reach the list's item click.
        viewHolder.postItem.setItemClickable(false);
        viewHolder.postItem.bind(thread, false);
    }
}
