package com.dralalio.app.android.ui.page.user.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.person.view.ContentWorkItemView;
import com.dralalio.app.android.ui.page.user.person.view.PriceMarkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for work cards. On every scroll state change it passes the state to each card view it
 * has bound.
 */
public class WorkListAdapter extends AbstractRecyclerAdapter<PersonalContentDetailModel> implements PriceMarkListener {
    /**
     * Holds each bound card view once. Recycled views are reused, so the list grows only with the
     * number of holders created.
     */
    ArrayList<CountCallback> workItemViews = new ArrayList<CountCallback>();

    private String userId;
    private int type;
    private String sourceTag;

    /**
     * The scroll listener is attached to the RecyclerView passed in. It is added again each time
     * an adapter is built on the same view.
     */
    public WorkListAdapter(Context context, List<PersonalContentDetailModel> dataSource, String userId, RecyclerView recyclerView, int type, String sourceTag) {
        super(context, dataSource);
        this.userId=userId;
        this.type=type;
        this.sourceTag=sourceTag;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change, for every registered view, whether or not it
                // is on screen: idle (0) shows the price marks, scrolling hides them.
                for (CountCallback item : workItemViews) {
                    item.onIndex(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWorkItem((WorkItemViewHolder) holder, items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkItemViewHolder(this, new ContentWorkItemView(context));
    }

    private void bindWorkItem(WorkItemViewHolder holder, PersonalContentDetailModel workList, int position) {
        // Each bind passes the card its position plus the userId, type and source tag given at
        // construction.
        holder.workItemView.bind(workList, position,userId,type,sourceTag);
        // The adapter is set as the card's price-mark listener on every bind, so recycled views
        // always point here.
        holder.workItemView.setListener(this);
        // The indexOf check keeps a rebound, recycled view from being added twice.
        if (workItemViews.indexOf(holder.workItemView) == -1) {
            workItemViews.add(holder.workItemView);
        }
    }

    @Override
    public void onDeleted(PersonalContentDetailModel model) {
        // The work is looked up where it is now, as an earlier delete may have moved it up (its
        // card's dialog can be open meanwhile); one no longer listed is gone already. The later
        // items are rebound too, so each card holds its new position.
        int position = items.indexOf(model);
        if (position < 0)
            return;
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }


}
