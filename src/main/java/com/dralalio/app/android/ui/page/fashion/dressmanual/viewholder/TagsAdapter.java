package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import java.util.List;

/**
 * Adapter for the horizontal tags row. Each TagImage item from the base adapter's list is shown in
 * a TagImageVH that shares the owning TagsItemVH for sizing and context.
 */
class TagsAdapter extends AbstractRecyclerAdapter<DressManualModel.TagImage> {
    final TagsItemVH tagsItemVH;

    public TagsAdapter(TagsItemVH tagsItemVH, Context context, List<DressManualModel.TagImage> items) {
        super(context, items);
        this.tagsItemVH = tagsItemVH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single layout, so viewType is ignored; the view is inflated without attaching
        // so the RecyclerView can add it.
        return new TagImageVH(tagsItemVH, LayoutInflater.from(context).inflate(R.layout.list_item_cyzs_topic_media_item, parent, false));
    }

    /**
     * The cast is valid because onCreateViewHolder only ever creates TagImageVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagImageVH) holder).bindTagImage(getItems().get(position));
    }
}
