/*
 * Lists a user's posts. Each row is a ContentPostItemView built in code and wrapped in a
 * PostViewHolder, and binding hands the view its model plus a flag for its bottom divider.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentPostItemView;

import java.util.List;

/**
 * description:发帖adapter
 */
public class PostListAdapter extends AbstractRecyclerAdapter<PersonalContentDetailModel> {
    public PostListAdapter(Context context, List<PersonalContentDetailModel> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PostViewHolder.
        bindPostItem((PostViewHolder) holder, items.get(position), position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is not read.
        return new PostViewHolder(this,new ContentPostItemView(context));
    }

    private void bindPostItem(PostViewHolder holder, PersonalContentDetailModel personalContentDetailModel, int position) {
        //发帖页面最下面分割线显示
        boolean isShowLineGone = position != 0;
        holder.itemView.bind(personalContentDetailModel, isShowLineGone);
    }
}
