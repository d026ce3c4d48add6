/*
 * Renders the tag suit list as mixed rows. Each item model reports its own view type,
 * onCreateViewHolder maps that type to a holder, and onBindViewHolder hands the item and its
 * position to the holder's bindTo. Types 1 to 8 cover the top item, the media and recommend
 * sections with their items, the suit section, suit cells and the footer.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.FooterItemVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.MediaItemVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.MediaSectionItemVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.RecommandItemVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.RecommandSectionVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.SuitSectionVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.SuitVH;
import com.dralalio.app.android.ui.page.suit.tag.viewholder.TopItemVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$BaseModel;
public class SuitListByTagAdapter extends RecyclerListAdapter<SuitListByTagAdapterModel$BaseModel> {

    /**
     * Copied into each suit holder (type 7) only when it is created, so set these before the list
     * first lays out; holders made earlier keep the old values.
     */
    public int sourceType;
    public String sourceSubType;

    public SuitListByTagAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // These numbers must match what getItemType returns from the item models;
        // TagSpanSizeLookup also relies on 7 meaning a suit cell.
        switch (viewType) {
            case 1:
                holder = new TopItemVH(context, parent);
                break;
            case 2:
                holder = new MediaSectionItemVH(context, parent);
                break;
            case 3:
                holder = new MediaItemVH(context, parent);
                break;
            case 4:
                holder = new RecommandSectionVH(context, parent);
                break;
            case 5:
                holder = new RecommandItemVH(context, parent);
                break;
            case 6:
                holder = new SuitSectionVH(context, parent);
                break;
            case 7:
                SuitVH suitVH = new SuitVH(context, parent);
                suitVH.sourceSubType = sourceSubType;
                suitVH.sourceType = sourceType;
                holder = suitVH;
                break;
            case 8:
                holder = new FooterItemVH(context, parent);
                break;
            // Unknown types fall back to a default holder instead of failing, so a model type with
            // no case here still gets a row.
            default:
                holder = new CYZSDefaultViewHolder(context, parent);
                break;
        }
        return holder;
    }

    /**
     * The cast to BaseViewHolder holds because every branch in onCreateViewHolder produces one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder)holder).bindTo(getItems().get(position), position);
    }

    /**
     * The position indexes getItems() directly, so this adapter adds no header or footer offset of
     * its own.
     */
    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getItemType();
    }
}
