/*
 * Shows a stylist's works as StyMyWorkItemView rows and relays the RecyclerView's scroll state to
 * them. Binding casts each item to StyListWork, hands the view the source values given to the
 * constructor and the current ItemRemovedListener, and registers the view in scrollListeners;
 * MyWorkScrollListener, attached in the constructor, then calls onIndex on every registered view
 * when the scroll state changes.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.CountCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.stylist.view.StyMyWorkItemView;
import com.dralalio.app.android.ui.page.stylist.view.ItemRemovedListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorkAdapter extends AbstractRecyclerAdapter {

    private String source;
    private int sourceType;
    private String subSource;
    private ItemRemovedListener workItemListener;
    /**
     * Each bound item view, held once; shared with MyWorkScrollListener.
     */
    ArrayList<CountCallback> scrollListeners = new ArrayList<>();


    public MyWorkAdapter(Context context, List<?> items, String source, RecyclerView recyclerView, int sourceType, String subSource) {
        super(context, items);
        this.source = source;
        this.sourceType = sourceType;
        this.subSource = subSource;
        // Each new adapter adds its own listener to the given RecyclerView.
        recyclerView.addOnScrollListener(new MyWorkScrollListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyWorkViewHolder workHolder = (MyWorkViewHolder) holder;
        // The item list is untyped here, so an entry that is not a StyListWork throws
        // ClassCastException.
        StyListWork work = (StyListWork) items.get(position);
        bindWork(workHolder, work, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StyMyWorkItemView workItemView = new StyMyWorkItemView(context);
        return new MyWorkViewHolder(this, workItemView);
    }

    private void bindWork(MyWorkViewHolder holder, StyListWork work, int position) {
        // The listener is read at bind time, so setWorkItemListener only reaches rows bound after
        // the call.
        holder.workView.setListener(workItemListener);
        holder.workView.bindWork(work, position, source, sourceType, subSource);
        // indexOf keeps a recycled view from being registered twice.
        if (scrollListeners.indexOf(holder.workView) == -1) scrollListeners.add(holder.workView);
    }

    public void setWorkItemListener(ItemRemovedListener workItemListener) {
        this.workItemListener = workItemListener;
    }
}
