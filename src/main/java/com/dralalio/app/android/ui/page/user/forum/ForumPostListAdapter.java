/*
 * Lists a user's forum posts in a SwipeMenuListView and sets up swipe-to-delete and tap-to-open.
 * The constructor installs a menu creator, a menu click listener and an item click listener on the
 * list. A press on the swipe menu item calls showDeleteConfirm. Its confirm listener asks
 * forumController to delete the thread, and on success the post is removed from items and the list
 * is refreshed. A tap opens the post's detail page.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.user.widget.UserForumPostItem;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class ForumPostListAdapter extends AbstractListAdapter {

    /**
     * Package-visible so that PostDeleteConfirmListener can send the delete request through it.
     */
    ForumController forumController = ForumController.getInstance(AppContext.baseContext);

    public ForumPostListAdapter(Context context, List<CYZSPost> items, SwipeMenuListView listView) {
        super(context, items);
        listView.setMenuCreator(new PostSwipeMenuCreator(this, context));
        listView.setOnMenuItemClickListener(new PostSwipeMenuListener(this));
        listView.setOnItemClickListener(new PostItemClickListener(this, listView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yc_user_forum_post_item;
    }

    @Override
    protected void bindView(View view, int position) {
        // Each inflated view gets a new holder as its tag, and bindItem casts its holder argument
        // back to PostViewHolder.
        PostViewHolder holder = new PostViewHolder(this);
        holder.itemView = (UserForumPostItem) view;
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        if (item != null && item instanceof CYZSPost) {
            CYZSPost post = (CYZSPost) item;
            PostViewHolder vh = (PostViewHolder) holder;
            // Clickability is turned off on the row view itself, while taps on the row are handled
            // by the list's PostItemClickListener.
            vh.itemView.setItemClickable(false);
            vh.itemView.bind(post, false);
        }
    }

    void showDeleteConfirm(int position, CYZSPost post) {
        // The post and its position are carried in the confirm listener, so a later success
        // removes that index from items.
        ImageLoadUtils.createDialogResIdsShort(context, R.string.delete_cloth_text,
                R.string.delete_cloth_sub_text, R.string.cancel_button, R.string.sure_button,
                null, new PostDeleteConfirmListener(this, post, position));
    }

}
