/*
 * Shows one market's item list as a recycler list with mixed row kinds, choosing each row's layout
 * from the runtime class of its item. getItemViewType turns an item into a numeric code from 100
 * to 105, and onCreateViewHolder turns that same code into a holder, so the two switches must stay
 * in step. Any item that matches no class gets code 0 and a default holder. onBindViewHolder
 * passes the market detail from setDetail only to holders of the CYZSExtraViewHolder kind; the
 * detail is null until setDetail is called.
 */
package com.dralalio.app.android.ui.page.night;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.night.bean.NightMarketGroupTitleModel;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketGroupGoodsViewHolder;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketGroupSuitViewHolder;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketGroupTimeleftViewHolder;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketGroupTitleViewHolder;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketHotImageViewHolder;
import com.dralalio.app.android.ui.page.night.viewholder.NightMarketRelateViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;

import java.util.List;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
public class NightMarketAdapter extends AbstractRecyclerAdapter<Object> {
    /**
     * Market detail handed to CYZSExtraViewHolder holders on every bind. It is only held by
     * reference, so the fragment calls setDetail again whenever the loader may hold a new detail.
     */
    private NightMarketDetail detail;

    public NightMarketAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    public void setDetail(NightMarketDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);

        // The class checks run in this order, and the first match wins. For example, a
        // TimeLeftModel item yields 103, and onCreateViewHolder then builds a
        // NightMarketGroupTimeleftViewHolder for it.
        if (obj instanceof CYZSGoods) {
            return 100;
        }

        if (obj instanceof CYZSSuit) {
            return 101;
        }

        if (obj instanceof NightMarketGroup$GroupBanner) {
            return 104;
        }

        if (obj instanceof TimeLeftModel) {
            return 103;
        }

        if (obj instanceof NightMarketGroupTitleModel) {
            return 102;
        }
        if (obj instanceof NightMarketDetail$RelatedInfo) {
            return 105;
        }
        // Fallback for any other class. A null item also lands here, because instanceof is false
        // for null.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hodler = null;

        // Each case must match a code returned by getItemViewType. Any code not listed, including
        // 0, gets CYZSDefaultViewHolder.
        switch (viewType) {
            case 100:
                hodler = new NightMarketGroupGoodsViewHolder(context, parent);
                break;
            case 101:
                hodler = new NightMarketGroupSuitViewHolder(context, parent);
                break;
            case 102:
                hodler = new NightMarketGroupTitleViewHolder(context, parent);
                break;
            case 103:
                hodler = new NightMarketGroupTimeleftViewHolder(context, parent);
                break;
            case 104:
                hodler = new NightMarketHotImageViewHolder(context, parent);
                break;
            case 105:
                hodler = new NightMarketRelateViewHolder(context, parent);
                break;

            default:
                hodler = new CYZSDefaultViewHolder(context, parent);
                break;
        }

        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checked first so that extra holders receive the detail and return early, skipping the
        // two-argument bind. A holder of neither kind is left unbound.
        if (holder instanceof CYZSExtraViewHolder) {
            CYZSExtraViewHolder cyzsExtraViewHolder = (CYZSExtraViewHolder) holder;
            cyzsExtraViewHolder.bindTo(items.get(position),position,detail);
            return;
        }
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bindTo(items.get(position), position);
        }

    }





}
