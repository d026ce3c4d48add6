/*
 * Binds a user's works as ContentWorkItemView rows and relays events both ways. The constructor
 * adds a WorkScrollListener to the given list, which forwards each scroll-state change to every
 * view kept in workItems. bindItem adds each bound view there once and makes this adapter the
 * view's PositionCallback, so a view can ask onPosition to drop its row.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.callback.ScrollListener;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentWorkItemView;
import com.dralalio.app.android.ui.page.user.person.view.PositionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品列表 Adapter
 */
public class WorkAdapter extends RecyclerListAdapter<PersonalContentDetailModel> implements PositionCallback {
    /**
     * Views are added on bind and never removed here, so the list also holds views that are off
     * screen or recycled.
     */
    ArrayList<ScrollListener> workItems = new ArrayList<>();
    private String userId;
    private int type;
    private String source;

    public WorkAdapter(Context context, List<PersonalContentDetailModel> dataList, String userId, RecyclerView recyclerView, int type,String source) {
        super(context, dataList);
        this.userId = userId;
        this.type = type;
        this.source = source;
        recyclerView.addOnScrollListener(new WorkScrollListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WorkViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(this, new ContentWorkItemView(context));
    }

    private void bindItem(WorkViewHolder holder, PersonalContentDetailModel item, int position) {
        holder.itemView.bind(item,position, this.userId, type,source);
        holder.itemView.setListener(this);
        // indexOf keeps a recycled view that is bound again from being added twice.
        if (workItems.indexOf(holder.itemView) == -1) {
            workItems.add(holder.itemView);
        }
    }

    @Override
    public void onPosition(int position) {
        // Called back by an item view. position must be a valid index, and the rows after it move
        // up by one and are rebound, so each holds its new position.
        items.remove(position);
        notifyItemRemoved(position);
        // Example: with 5 items, removing position 1 leaves 4, and rows 1 to 3 are rebound.
        notifyItemRangeChanged(position, items.size() - position);
    }

}
