/*
 * Turns each dress manual row into its view. getItemViewType asks the row for its type code,
 * onCreateViewHolder picks the view holder class for that code, and onBindViewHolder hands the row
 * and its position to that holder. Every holder created here must extend BaseViewHolder, because
 * binding casts to it.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.GuideTagsItemVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.GuideTagsSectionVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.MediasItemVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.MediasSectionVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.OfficialAccountsItemVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.TagsItemVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.TagsSectionVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.TopBannersVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.TopicsItemVH;
import com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder.TopicsSectionVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

public class DressManualAdapter extends AbstractRecyclerAdapter<DressManualAdapterModel.DressManualItemModel> {
    public DressManualAdapter(Context context, List<DressManualAdapterModel.DressManualItemModel> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh;
        // There is one holder class per row type constant. For example, a TopicsItemModel row
        // reports 5 (TOPICS_ITEM) and gets a TopicsItemVH. Any other code, including the 0
        // returned by the plain DressManualItemModel, falls through to the default holder, so the
        // list still renders.
        switch (viewType) {
            case DressManualAdapterModel.TOP_BANNERS_ITEM:
                vh = new TopBannersVH(context, parent);
                break;
            case DressManualAdapterModel.TAGS_SECTION_HEADER:
                vh = new TagsSectionVH(context, parent);
                break;
            case DressManualAdapterModel.TAGS_ITEM:
                vh = new TagsItemVH(context, parent);
                break;
            case DressManualAdapterModel.TOPICS_SECTION_HEADER:
                vh = new TopicsSectionVH(context, parent);
                break;
            case DressManualAdapterModel.TOPICS_ITEM:
                vh = new TopicsItemVH(context, parent);
                break;
            case DressManualAdapterModel.GUIDE_TAGS_SECTION_HEADER:
                vh = new GuideTagsSectionVH(context, parent);
                break;
            case DressManualAdapterModel.MEDIAS_SECTION_HEADER:
                vh = new MediasSectionVH(context, parent);
                break;
            case DressManualAdapterModel.MEDIAS_ITEM:
                vh = new MediasItemVH(context, parent);
                break;
            case DressManualAdapterModel.GUIDE_TAGS_ITEM:
                vh = new GuideTagsItemVH(context, parent);
                break;
            case DressManualAdapterModel.OFFICIAL_ACCOUNTS_ITEM:
                vh = new OfficialAccountsItemVH(context, parent);
                break;
            default:
                vh = new CYZSDefaultViewHolder(context, parent);
                break;
        }
        return vh;
    }

    /**
     * Binds by position into the base adapter's item list. The cast requires every holder from
     * onCreateViewHolder, the default one included, to be a BaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ((BaseViewHolder)vh).bindTo(getItems().get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type code comes from the row itself. Adding a new kind of row therefore needs a new
        // subclass with its own constant and a matching case in onCreateViewHolder.
        return getItems().get(position).getItemType();
    }
}
