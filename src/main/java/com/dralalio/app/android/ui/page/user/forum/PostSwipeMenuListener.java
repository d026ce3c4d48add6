/*
 * Handles the swipe menu on a post row by opening the delete confirmation for that row's post.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.OnMenuItemClickListener;
import com.dralalio.app.android.bean.CYZSPost;

class PostSwipeMenuListener implements OnMenuItemClickListener {

    final ForumPostListAdapter adapter;

    PostSwipeMenuListener(ForumPostListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        CYZSPost post = (CYZSPost) adapter.getItem(position);
        switch (index) {
            // Index 0 is the single delete item added by PostSwipeMenuCreator, and any other index
            // does nothing.
            case 0:
                if (post != null) {
                    adapter.showDeleteConfirm(position, post);
                }
                break;
        }
    }
}
