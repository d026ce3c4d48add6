/*
 * Builds the row views for the discovery list. onCreateViewHolder maps each integer view type to a
 * holder from the discovery, market or home-suit packages, and any type it does not know gets a
 * default holder. Type-1 holders report a tapped position back to openSuitDetail. openSuitDetail
 * gathers every type-1 HomeSuitModel in items, opens the suit detail screen on that subset at the
 * tapped suit, and records a click statistic.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.bean.CYZSShoppingSourceModel
import com.dralalio.app.android.controller.StatisticsController
import com.dralalio.app.android.listener.ResultCallback
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitAdvertVH
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitHotVH
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitItemViewHolder
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitTagsVH
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitTestHolder
import com.dralalio.app.android.ui.page.main.home.viewholder.HomeSuitVideoHolder
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryLayoutHost
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.CollocationVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryRecommendVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.MarketDressManualVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.NotesVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitStylistVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitTestVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.SuitVideoVH
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.TitleVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketAutoScrollVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketHotVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketScrollVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketSuitTitleVH
import com.dralalio.app.android.ui.page.main.tab.market.vh.MarketUserFollowVH
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder
import com.dralalio.app.android.utils.SuitUtils

class DiscoveryAdapter(context: Context?, private val callBack: DiscoveryLayoutHost) : CYZSBaseAdapter<CYZSModel>(context) {
    /**
     * Matches viewType by exact value, and each branch returns, so the order of the tests does not
     * change the result; types 2 and 4 share one advert holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 102) {
            return MarketAutoScrollVH(context, parent!!)
        } else if(viewType == 100) {
            return MarketHotVH(context,parent)
        } else if(viewType == 107) {
            return MarketUserFollowVH(context,parent)
        } else if(viewType == 101) {
            return MarketScrollVH(context,parent)
        } else if(viewType == 103) {
            return SuitStylistVH(context,parent!!)
        } else if(viewType == 104) {
            return SuitTestVH(context,parent!!)
        } else if(viewType == 105) {
            return SuitVideoVH(context,parent!!)
        } else if(viewType == 106) {
            return NotesVH(context,parent!!)
        } else if(viewType == 109) {
            return MarketDressManualVH(context,parent!!)
        } else if(viewType == 528) {
            // Only this holder receives the DiscoveryLayoutHost given to the adapter.
            return DiscoveryRecommendVH(context,parent,callBack)
        } else if(viewType == 624) {
            return CollocationVH(context,parent!!)
        } else if(viewType == 544) {
            return TitleVH(context,parent!!)
        } else if(viewType == 640) {
            return MarketSuitTitleVH(context,parent)
        } else if (viewType == 1) {
            // The holder reports the adapter position of a tapped suit, which is routed to
            // openSuitDetail.
            return HomeSuitItemViewHolder(context, parent, ResultCallback<Int> { index -> openSuitDetail(index) })
        } else if (viewType == 2 || viewType == 4) {
            return HomeSuitAdvertVH(context, parent)
        } else if (viewType == 8) {
            return HomeSuitHotVH(context, parent)
        } else if (viewType == 16) {
            return HomeSuitTagsVH(context, parent)
        } else if (viewType == 64) {
            return HomeSuitVideoHolder(context, parent)
        } else if (viewType == 128) {
            return HomeSuitTestHolder(context, parent)
        } else {
            // Any type not listed above, including zero or negative values, gets the default
            // holder rather than an error.
            return CYZSDefaultViewHolder(context, parent)
        }
    }

    /**
     * Opens the suit detail page with all normal suits of the list, starting at the clicked one.
     */
    private fun openSuitDetail(index: Int) {
        // A position at or beyond the end of items does nothing, so the click is ignored.
        if (index < items.size) {
            val model = items[index] as HomeSuitModel
            val shoppingList: ArrayList<CYZSShoppingSourceModel> = arrayListOf()
            // curIndex is the tapped suit's position within shoppingList, while currentIndex walks
            // positions in items; the two differ whenever other rows come first.
            var curIndex = 0
            var currentIndex = 0
            for(item in items) {
                // Only HomeSuitModel rows of type 1 go into the detail list; other rows are
                // skipped but are still counted by currentIndex.
                if (item is HomeSuitModel && item.type == 1) {
                    if (currentIndex == index) {
                        // Example: items [title, suit, advert, suit] tapped at 3. The first suit
                        // is added when the size is 0, then at currentIndex 3 the size is 1, so
                        // curIndex is 1. If the tapped row is not a type-1 suit, curIndex stays 0.
                        curIndex = shoppingList.size
                    }
                    shoppingList.add(item)
                }
                currentIndex++
            }
            // context must be an Activity here, because the detail screen is started for a result
            // from it.
            DPYXNewDetailActivity.startSuitListForResult(context as Activity, SuitUtils.toShoppingKeyList(shoppingList, 1, ""), curIndex)
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(254, model.userId, model.suitId)
        }
    }
}
