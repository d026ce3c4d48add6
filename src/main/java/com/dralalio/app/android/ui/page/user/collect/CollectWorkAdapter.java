/*
 * Turns a list of collected works into rows built from the item_collect_work layout, and binds
 * each StyListWork to the CollectWorkItem kept in that row's holder. It also fans out index
 * callbacks. Each row that gets bound has its priceMarkLay registered once in listeners, and
 * onIndex passes the received value on to all of them.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.IndexCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectWorkAdapter extends AbstractListAdapter implements IndexCallback {
    /**
     * Grows as rows are bound and is never cleared here. Every registered layout keeps getting
     * onIndex calls for as long as the adapter lives.
     */
    private List<IndexCallback> listeners = new ArrayList<IndexCallback>();

    public CollectWorkAdapter(Context context, List<?> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collect_work;
    }

    @Override
    protected void bindView(View view, int viewType) {
        // The holder keeps a reference back to this adapter and is stored as the view's tag, so
        // the row view carries it.
        final CollectWorkViewHolder viewHolder = new CollectWorkViewHolder(this);
        viewHolder.item = (CollectWorkItem) view.findViewById(R.id.item_collect_work);
        view.setTag(viewHolder);
    }

    @Override
    protected void bindItem(Object holder, Object data, int position) {
        // The instanceof test is already false for null. Items of any other type are skipped, and
        // their rows keep whatever they were last bound to.
        if (data != null && data instanceof StyListWork) {
            StyListWork task = (StyListWork) data;

            final CollectWorkViewHolder viewHolder = (CollectWorkViewHolder) holder;
            // Rebinding a recycled row would otherwise register the same layout again, and it
            // would then receive each onIndex value twice.
            if (listeners.indexOf(viewHolder.item.priceMarkLay) == -1)
                listeners.add(viewHolder.item.priceMarkLay);
            viewHolder.item.bind(task);
        }
    }

    @Override
    public void onIndex(int index) {
        // Callbacks run in the order their rows were first bound.
        for (IndexCallback indexCallback : listeners) {
            indexCallback.onIndex(index);
        }
    }
}
