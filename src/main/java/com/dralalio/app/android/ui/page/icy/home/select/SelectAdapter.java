/*
 * Binds the flat list built by ListModelMapper to view holders. Each item's stored adapterItemType
 * is its view type, and onCreateViewHolder maps types 100 through 107 to one holder class each.
 * userId and imageRatio are set by CouponSelectFragment and passed on to holders when they are
 * bound.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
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

public class SelectAdapter extends RecyclerListAdapter<CYZSModel> {


    /**
     * Null until setImageRatio is called after a successful load.
     */
    private CYZSImageRatio imageRatio;
    private String userId;
    public SelectAdapter(Context context, List<CYZSModel> items) {
        super(context, items);
    }

    public void setImageRatio(CYZSImageRatio imageRatio){
        this.imageRatio=imageRatio;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the tag assigned by ListModelMapper lets that tag select the holder;
        // GridSpanSizeLookup reads the same value to size cells.
        return items.get(position).adapterItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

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
                // Unknown types fall back to the default holder, so a mistagged item still gets a
                // view.
                viewHolder = new CYZSDefaultViewHolder(context, parent);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ratio is handed over on every bind, before bindTo, so a later setImageRatio reaches
        // rows as they are rebound.
        if (holder instanceof ICYSelectGoodsViewHolder){
            ((ICYSelectGoodsViewHolder)holder).setImageRatio(imageRatio);
        }
        // Holders of the extra kind also receive the user id; all others use the two-argument
        // bindTo.
        if (holder instanceof CYZSExtraViewHolder)
            ((CYZSExtraViewHolder) holder).bindTo(items.get(position), position,userId);
        else
            ((BaseViewHolder) holder).bindTo(items.get(position), position);
    }


    /**
     * CouponSelectFragment calls this right after construction, before any binding.
     */
    public void setUserId(String userId){
        this.userId=userId;
    }

}
