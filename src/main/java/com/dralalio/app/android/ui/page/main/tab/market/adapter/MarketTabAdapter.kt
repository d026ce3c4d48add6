/*
 * Maps each market tab list item to a row view holder. getItemViewType turns an item into an
 * integer, and RecyclerView passes that integer to onCreateViewHolder, which picks the holder
 * class. Only HomeSuitModel items supply their own type. Every other item takes the base adapter's
 * type. Any type not matched in the when block gets a CYZSDefaultViewHolder, so an unknown type
 * still yields a plain row instead of failing.
 */
package com.dralalio.app.android.ui.page.main.tab.market.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryCollectionListVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryCollectionTitleVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.MarketDressManualVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.NotesVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitStylistVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitTestVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitVideoVH
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAdapterModel
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketAutoScrollVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketHotVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketScrollVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketTopSearchVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketUserFollowVH
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder

class MarketTabAdapter(context: Context) : CYZSBaseAdapter<CYZSModel>(context) {
    /**
     * The type stored on a HomeSuitModel is returned unchanged. It gets a dedicated holder only if
     * it equals one of the constants tested in onCreateViewHolder. For example, an item whose type
     * is 104 is built as a SuitTestVH.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is HomeSuitModel) {
            (items[position] as HomeSuitModel).type
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 102 -> MarketAutoScrollVH(context, parent!!)

            viewType == 100 -> MarketHotVH(context, parent)

            viewType == 101 -> MarketScrollVH(context, parent)

            viewType == 107 -> MarketUserFollowVH(context, parent)

            viewType == 103 -> SuitStylistVH(context, parent!!)

            viewType == 104 -> SuitTestVH(context, parent!!)

            viewType == 105 -> SuitVideoVH(context, parent!!)

            viewType == 106 -> NotesVH(context, parent!!)

            viewType == 109 -> MarketDressManualVH(context, parent!!)

            // Branches are tested top to bottom and the first match wins. If getTopSearchType
            // returned a number already listed above, that earlier holder would be built and
            // MarketTopSearchVH would never appear.
            viewType == MarketAdapterModel.Companion.getTopSearchType() -> MarketTopSearchVH(context, parent)

            viewType == 108 -> DiscoveryCollectionTitleVH(context, parent)

            viewType == 560 -> DiscoveryCollectionListVH(context, parent)

            else -> CYZSDefaultViewHolder(context, parent)
        }
    }
}
