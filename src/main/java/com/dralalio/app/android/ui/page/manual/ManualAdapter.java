/*
 * RecyclerView adapter for the manual page. Position 0 is a header, position 1 a cover flow
 * banner, and positions from 2 show ManualSubIndex items. It keeps the header and banner holders
 * it creates so other classes can update them, and hands the banner's cover flow to
 * SuitManualActivity for setup. The item list is kept as given, not copied.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

public class ManualAdapter extends RecyclerView.Adapter{

    private List<ManualSubIndex> items;
    Context context;
    String tabId;

    public CoverFlowHolder bannerHolder;
    public HeaderHolder headerHolder;

    public ManualAdapter(Context context,List<ManualSubIndex> items){
        // tabId starts as "0" until setTabId is called. ItemClickListener reads it when a row is
        // clicked.
        this.tabId = "0";
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the position alone: 0 for the header, 1 for the banner, 2 for
        // every other row.
        if (0 == position)//头
            return 0;
        else if (1 == position)//Banner
            return 1;
        else
            return 2;
    }

    @Override
    public int getItemCount() {
        // The header and banner rows are always present, so a null or empty list still gives 2
        // rows, and 5 items give 7.
        if (items == null || items.isEmpty())
            return 2;
        else
            return items.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType)//头
            return createHeaderHolder(parent,viewType);
        else if (1 == viewType)//Banner
            return createBannerHolder(parent,viewType);
        else
            return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and banner are not bound here. Position 2 maps to item 0 and position 3 to
        // item 1.
        if (0 != position && 1 != position){
            bindItem(holder, position - 2);
        }
    }

    private RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.widget_index_v2_header, parent, false);
        // Overwritten each time a header row is created, so the field always points at the newest
        // header holder.
        headerHolder = new HeaderHolder(headerView);
        headerHolder.titleView.setOnClickListener(new AdapterSearchListener(this));
        return headerHolder;
    }

    private RecyclerView.ViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        View bannerView = LayoutInflater.from(context).inflate(R.layout.item_index_banner, parent, false);
        bannerHolder = new CoverFlowHolder(bannerView);
        // The banner's cover flow is set up only when the context is a SuitManualActivity.
        if (context instanceof SuitManualActivity)
            ((SuitManualActivity)context).setupCoverFlow(bannerHolder.coverFlow, true);
        return bannerHolder;
    }

    public void setTabId(String tabId){
        this.tabId = tabId;
    }

    private RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_manual_suit,parent,false);
        return new ItemHolder(itemView);
    }
    /**
     * Returns null for a null list or an index out of range; bindItem then leaves the row unbound.
     */
    private ManualSubIndex getItem(int position){
        if (items != null && position >= 0 && position < items.size())
            return items.get(position);
        return null;
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        ManualSubIndex item = getItem(position);
        if (item != null){
            ItemHolder itemHolder = (ItemHolder) holder;
            ImageLoadUtils.loadImageSized(item.image, itemHolder.imageView, 400);
            if (!TextUtils.isEmpty(item.name)){
                itemHolder.nameView.setText(item.name);
            }
            if (!TextUtils.isEmpty(item.description)){
                itemHolder.descView.setText(item.description);
            }
            try {
                // If Color.parseColor rejects the string, the exception is only logged and the
                // background keeps its previous color, so the bind does not fail.
                itemHolder.colorView.setBackgroundColor(Color.parseColor(item.color));
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                LogUtil.info("-----颜色格式不正确-----");
            }
            // A new listener on every bind ties the click to the item this holder now shows.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this, item));
        }
    }
}
