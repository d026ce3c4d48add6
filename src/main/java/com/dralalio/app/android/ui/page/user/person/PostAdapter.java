/*
 * Binds personal-page post rows. Each holder wraps a new ContentPostItemView, and each bind passes
 * the item plus whether to draw its divider line. The payload overload hands everything to the
 * base adapter.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentPostItemView;

import java.util.List;

public class PostAdapter extends RecyclerListAdapter<PersonalContentDetailModel> {

    public PostAdapter(Context context, List<PersonalContentDetailModel> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder,position,payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes PostViewHolder.
        bindItem((PostViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(this, new ContentPostItemView(context));
    }

    private void bindItem(PostViewHolder holder, PersonalContentDetailModel item, int position) {
        boolean isShowLine ;
        // Only the last row hides its line: with 5 items, position 4 gets false and positions 0 to
        // 3 get true.
        if (position == getItemCount() - 1)
            isShowLine = false;
        else
            isShowLine = true;
        ((ContentPostItemView) holder.itemView).bind(item,isShowLine);

    }
}
