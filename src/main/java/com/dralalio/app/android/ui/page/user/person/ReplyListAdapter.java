/*
 * Lists a user's replies. Each row is a ContentReplyItemView built in code and wrapped in a
 * ReplyViewHolder, and binding hands the view its model plus a flag for its bottom divider.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentReplyItemView;

import java.util.List;

/**
 * description:回复帖子列表的adapter
 */
public class ReplyListAdapter extends AbstractRecyclerAdapter<PersonalContentDetailModel> {

    public ReplyListAdapter(Context context, List<PersonalContentDetailModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ReplyViewHolder.
        bindReplyItem((ReplyViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is not read.
        return new ReplyViewHolder(this,new ContentReplyItemView(context));
    }

    private void bindReplyItem(ReplyViewHolder holder, PersonalContentDetailModel replyList, int position) {
        //回复列表最下面分割线显示
        boolean showLineGone = position != getItemCount() - 1;
        holder.itemView.bind(replyList, showLineGone);
    }
}
