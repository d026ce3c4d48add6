/*
 * Binds personal-page reply rows the same way as the post adapter, except that each holder wraps a
 * ContentReplyItemView and binding goes through the holder's replyView. Payload binds are left to
 * the base adapter.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentReplyItemView;

import java.util.List;

public class ReplyAdapter extends RecyclerListAdapter<PersonalContentDetailModel> {

    public ReplyAdapter(Context context, List<PersonalContentDetailModel> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes ReplyViewHolder.
        bindItem((ReplyViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(this, new ContentReplyItemView(context));
    }

    private void bindItem(ReplyViewHolder holder, PersonalContentDetailModel item, int position) {
        boolean isShowLine;
        // The divider line is hidden only on the last row: with 3 items, position 2 gets false and
        // positions 0 and 1 get true.
        if (position == getItemCount() - 1)
            isShowLine = false;
        else
            isShowLine = true;
        holder.replyView.bind(item, isShowLine);
    }
}
