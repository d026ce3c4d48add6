/*
 * Turns a finite topic list into a looping one. The reported count is the real count times 1000.
 * Each position is folded back onto a real item by modulo before binding or choosing a view type.
 */
package com.dralalio.app.android.ui.page.main.tab.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageModel;
import com.dralalio.app.android.ui.page.main.tab.home.vh.HomePageTopicVH;

public final class HomePageTopicAdapter extends CYZSBaseAdapter<HomePageModel> {
    private final int displayType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        return new HomePageTopicVH(context, viewGroup, this.displayType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With 3 items the count is 3000 and the start position is 1500, which binds item 0.
        // Position 1501 binds item 1.
        super.onBindViewHolder(viewHolder, i % items.size());
    }

    // Repeats the items so the list appears endless.
    @Override
    public int getItemCount() {
        return super.getItemCount() * 1000;
    }

    @Override
    public int getItemViewType(int i) {
        // Uses the same modulo as binding, so each position's view type matches the item bound to
        // it.
        return super.getItemViewType(i % items.size());
    }

    // Starts in the middle of the repeated items so both directions can be scrolled.
    public final int getStartPosition() {
        return items.size() * 500;
    }

    public HomePageTopicAdapter(Context context, int displayType) {
        super(context);
        this.displayType = displayType;
    }
}
