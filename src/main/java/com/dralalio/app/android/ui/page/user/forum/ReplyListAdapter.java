/*
 * Lists a user's forum replies in a SwipeMenuListView. The constructor installs a menu creator, a
 * menu click listener and an item click listener. Pressing the swipe menu item sends deleteReply
 * at once, with no confirmation dialog. On success, ReplyDeleteCallback removes the row and
 * refreshes the list. A tap opens the reply's thread detail page.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;

import java.util.List;

public class ReplyListAdapter extends AbstractListAdapter {

    /**
     * Package-visible so that ReplySwipeMenuListener can send deleteReply through it.
     */
    ForumController forumController = ForumController.getInstance(AppContext.baseContext);

    public ReplyListAdapter(Context context, List<CYZSReply> items, SwipeMenuListView listView) {
        super(context, items);
        listView.setMenuCreator(new ReplySwipeMenuCreator(this, context));
        listView.setOnMenuItemClickListener(new ReplySwipeMenuListener(this));
        listView.setOnItemClickListener(new ReplyItemClickListener(this, listView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yc_user_forum_reply_item;
    }

    @Override
    protected void bindView(View view, int position) {
        // Each view keeps a new ReplyViewHolder as its tag, and bindItem casts its holder argument
        // to that type.
        ReplyViewHolder holder = new ReplyViewHolder(this);
        holder.itemView = (UserForumReplyItem) view;
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Items that are null or not a CYZSReply leave the row unbound.
        if (item != null && item instanceof CYZSReply) {
            CYZSReply reply = (CYZSReply) item;
            ReplyViewHolder vh = (ReplyViewHolder) holder;
            vh.itemView.setItemClickable(false);
            vh.itemView.bind(reply, true);
        }
    }

}
