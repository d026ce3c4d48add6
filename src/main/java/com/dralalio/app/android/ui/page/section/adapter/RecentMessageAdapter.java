/*
 * Adapter that shows a list of SectionRecentModel entries, one RecentMessageVH row per entry, with
 * the item handling inherited from CYZSBaseAdapter.
 */
package com.dralalio.app.android.ui.page.section.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.section.model.SectionRecentModel;
import com.dralalio.app.android.ui.page.section.vh.RecentMessageVH;

public class RecentMessageAdapter extends CYZSBaseAdapter<SectionRecentModel> {

    public RecentMessageAdapter(Context context) {
    super(context);
    }

    /**
     * Every view type gets the same RecentMessageVH, because the view type is ignored; each holder
     * is built from the adapter's context and the parent list.
     */
    public RecentMessageVH buildViewHolder(ViewGroup parent, int viewType) {
        return new RecentMessageVH(context, parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder creation goes through buildViewHolder, so a subclass can swap the row holder by
        // overriding that one method.
        return buildViewHolder(parent, viewType);
    }

}
