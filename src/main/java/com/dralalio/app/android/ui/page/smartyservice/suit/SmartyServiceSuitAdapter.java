/*
 * Recycler adapter that builds one suit view holder per row and passes each row its model, its
 * position and the page source stored by setSource.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.smartyservice.suit.viewholder.SmartyServiceSuitVH;

import java.util.List;

public class SmartyServiceSuitAdapter extends AbstractRecyclerAdapter<SmartServiceSuitModel> {

    private int sourceType;
    private String sourceName;

    public SmartyServiceSuitAdapter(Context context, List<SmartServiceSuitModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartyServiceSuitVH(context, parent);
    }

    /**
     * The source is applied on every bind, even when bindTo skips an unchanged model, so recycled
     * holders still get the current source.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SmartyServiceSuitVH) holder).bindTo(items.get(position), position);
        ((SmartyServiceSuitVH) holder).setSourceType(sourceType, sourceName);
    }

    /**
     * Only stores the values and does not notify the adapter, so rows already on screen keep their
     * old source until they are bound again.
     */
    public void setSource(int sourceType, String sourceName) {
        this.sourceType = sourceType;
        this.sourceName = sourceName;
    }
}
