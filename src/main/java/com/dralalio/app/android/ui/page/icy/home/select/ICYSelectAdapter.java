/*
 * Adapter for the select page's mixed list. Each item's adapterItemType picks a view holder class,
 * and binding hands the item and its position to that holder. Types 100 to 107 each map to one
 * holder class below, and any other type falls back to CYZSDefaultViewHolder. Goods holders also
 * get the image ratio from the loaded data, and CYZSExtraViewHolder instances also get the store
 * user id.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYBlankViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectCouponViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectGoodsViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectHorListViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectHorLocationVIewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectHotLinkViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectSingleViewHolder;
import com.dralalio.app.android.ui.page.icy.home.select.viewholder.ICYSelectVideoViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;

import java.util.List;

public class ICYSelectAdapter extends AbstractRecyclerAdapter<CYZSModel> {
    /**
     * Handed to every goods holder at bind time; null until setImageRatio is called.
     */
    private CYZSImageRatio imageRatio;
    /**
     * Passed as the extra third argument to CYZSExtraViewHolder bindings.
     */
    private String storeUserId;

    public ICYSelectAdapter(Context context, List<CYZSModel> items) {
        super(context, items);
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the model, so adapterItemType must be set before items reach this
        // adapter; ICYSelectSpanSizeLookup reads the same value.
        return items.get(position).adapterItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        // Each case matches a value set by ICYSelectMapper: for example, a goods row tagged 102
        // gets an ICYSelectGoodsViewHolder.
        switch (viewType) {
            case 100:
                viewHolder = new ICYSelectCouponViewHolder(context, parent);
                break;

            case 101:
                viewHolder = new ICYSelectSingleViewHolder(context, parent);
                break;

            case 102:
                viewHolder = new ICYSelectGoodsViewHolder(context, parent);
                break;

            case 103:
                viewHolder = new ICYSelectHotLinkViewHolder(context, parent);
                break;

            case 104:
                viewHolder = new ICYSelectVideoViewHolder(context, parent);
                break;

            case 105:
                viewHolder = new ICYSelectHorListViewHolder(context, parent);
                break;

            case 106:
                viewHolder = new ICYSelectHorLocationVIewHolder(context, parent);
                break;

            case 107:
                viewHolder = new ICYBlankViewHolder(context, parent);
                break;

            default:
                // Unknown types still get a holder, so no row is left without a view.
                viewHolder = new CYZSDefaultViewHolder(context, parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ratio is set before bindTo, so the goods holder already has it when it binds.
        if(holder instanceof ICYSelectGoodsViewHolder) {
            ((ICYSelectGoodsViewHolder)holder).setImageRatio(imageRatio);
        }

        // CYZSExtraViewHolder gets the store user id as well; every other holder is cast to
        // BaseViewHolder, so each holder created above must be one of these two kinds.
        if (holder instanceof CYZSExtraViewHolder) {
            ((CYZSExtraViewHolder)holder).bindTo(items.get(position), position, storeUserId);
        } else {
            ((BaseViewHolder)holder).bindTo(items.get(position),position);
        }
    }



}
