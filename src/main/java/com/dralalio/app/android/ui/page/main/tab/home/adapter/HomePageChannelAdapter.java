/*
 * Creates the same channel holder class for every position and ignores the view type. The display
 * type is fixed at construction, so every holder from this adapter gets the same value.
 */
package com.dralalio.app.android.ui.page.main.tab.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTabItem;
import com.dralalio.app.android.ui.page.main.tab.home.vh.HomePageChannelVH;

public final class HomePageChannelAdapter extends CYZSBaseAdapter<HomePageTabItem> {
    private int displayType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        return new HomePageChannelVH(context, viewGroup, this.displayType);
    }

    public HomePageChannelAdapter(Context context, int displayType) {
        super(context);
        this.displayType = displayType;
    }
}
