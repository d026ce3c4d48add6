/*
 * Shows forum replies in a plain list, with no swipe menu, click listener or delete path. Each
 * inflated row gets a SimpleReplyViewHolder as its tag. Unlike ReplyListAdapter, bindItem binds
 * the reply with true and leaves the row's clickability untouched.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.user.widget.UserForumReplyItem;

import java.util.List;

public class SimpleReplyListAdapter extends AbstractListAdapter {

    public SimpleReplyListAdapter(Context context, List<CYZSReply> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yc_user_forum_reply_item;
    }

    @Override
    protected void bindView(View view, int position) {
        SimpleReplyViewHolder holder = new SimpleReplyViewHolder(this);
        holder.itemView = (UserForumReplyItem) view;
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Items that are null or not a CYZSReply are skipped.
        if (item != null && item instanceof CYZSReply) {
            CYZSReply reply = (CYZSReply) item;
            SimpleReplyViewHolder vh = (SimpleReplyViewHolder) holder;
            vh.itemView.bind(reply, true);
        }
    }
}
