/*
 * Adapter that turns each item's type code into a view holder. Every holder except suit cards
 * spans the full width of the staggered grid, so the top item, sections and footer stretch across
 * while suit cards fill single columns.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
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
public class SuitTagAdapter extends AbstractRecyclerAdapter<SuitListByTagAdapterModel$BaseModel>
{
    public int sourceType;
    /**
     * Entry source copied into each SuitVH when it is created; changing these afterwards affects
     * only holders created later.
     */
    public String sourceSubType;

    public SuitTagAdapter(Context context, List list)
    {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        BaseViewHolder baseviewholder = null;
        // Codes come from getItemViewType: 1 is the top item through 8 the footer, with 7 the only
        // suit card. Any other code, 0 or 9 for example, gets the default holder; listing default
        // first does not change how cases match.
        switch (i)
        {
        default:
            baseviewholder = new CYZSDefaultViewHolder(context, viewgroup);
            break;

        case 1:
            baseviewholder = new TopItemVH(context, viewgroup);
            break;

        case 2:
            baseviewholder = new MediaSectionItemVH(context, viewgroup);
            break;

        case 3:
            baseviewholder = new MediaItemVH(context, viewgroup);
            break;

        case 4:
            baseviewholder = new RecommandSectionVH(context, viewgroup);
            break;

        case 5:
            baseviewholder = new RecommandItemVH(context, viewgroup);
            break;

        case 6:
            baseviewholder = new SuitSectionVH(context, viewgroup);
            break;

        case 7:
            SuitVH suitvh = new SuitVH(context, viewgroup);
            baseviewholder = suitvh;
            suitvh.sourceSubType = sourceSubType;
            suitvh.sourceType = sourceType;
            break;

        case 8:
            baseviewholder = new FooterItemVH(context, viewgroup);
            break;
        }
        return baseviewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        BaseViewHolder baseviewholder = (BaseViewHolder)viewholder;
        // The cast holds only while the list uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutparams = (StaggeredGridLayoutManager.LayoutParams)viewholder.itemView.getLayoutParams();
        boolean flag;
        if (!(baseviewholder instanceof SuitVH))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // Set on every bind so each holder's span matches its type: false for a SuitVH, true for
        // everything else.
        layoutparams.setFullSpan(flag);
        baseviewholder.bindTo(getItems().get(i), i);
    }

    @Override
    public int getItemViewType(int i)
    {
        // Each item's model reports its own type, which selects the holder in onCreateViewHolder.
        return ((SuitListByTagAdapterModel$BaseModel)getItems().get(i)).getItemType();
    }
}
