/*
 * Creates a recycler view holder for each view type. The fixed codes 100 to 102 and 107 build
 * market holders, and 103 to 106 build discovery holders. The menus and title types come from
 * DiscoveryModel's companion, and any other type gets a default holder. Every holder receives the
 * adapter's context and the parent group. Only holder creation is overridden here.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.MenusVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.NotesVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitStylistVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitTestVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitVideoVH;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.TitleVH;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketAutoScrollVH;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketHotVH;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketScrollVH;
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketUserFollowVH;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

public final class DiscoveryAdapter extends CYZSBaseAdapter<BloggerGoodsModel> {
    public DiscoveryAdapter(Context context) { super(context);}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
            // Branches are tested in order. If getMenusType or getTitleType returned one of the
            // fixed codes 100 to 107, the fixed branch would win, and MenusVH or TitleVH would
            // never be built for it.
            if (viewType == 102) {
                holder = new MarketAutoScrollVH(context, parent);
            } else if (viewType == 100) {
                holder = new MarketHotVH(context, parent);
            } else if (viewType == 107) {
                holder = new MarketUserFollowVH(context, parent);
            } else if (viewType == 101) {
                holder = new MarketScrollVH(context, parent);
            } else if (viewType == 103) {
                // For types 103 to 106 and the menus and title types, a null parent throws
                // NullPointerException before the holder is built. The market types and the
                // fallback pass a null parent on unchecked.
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new SuitStylistVH(context, parent);
            } else if (viewType == 104) {
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new SuitTestVH(context, parent);
            } else if (viewType == 105) {
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new SuitVideoVH(context, parent);
            } else if (viewType == 106) {
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new NotesVH(context, parent);
            } else if (viewType == DiscoveryModel.Companion.getMenusType()) {
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new MenusVH(context, parent);
            } else if (viewType == DiscoveryModel.Companion.getTitleType()) {
                if (parent == null) {
                    throw new NullPointerException();
                }
                holder = new TitleVH(context, parent);
            } else {
                // Unknown types, e.g. 108, fall through to CYZSDefaultViewHolder, so the method
                // never returns null.
                holder = new CYZSDefaultViewHolder(context, parent);
            }
        return holder;
    }

}
