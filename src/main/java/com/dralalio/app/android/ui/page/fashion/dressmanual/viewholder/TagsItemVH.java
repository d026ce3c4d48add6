/*
 * Displays a horizontally scrolling row of tag tiles. findView sets the row height from the tile
 * size and wires a horizontal list with TagsSpacingDecoration and an initially empty TagsAdapter.
 * bindTo swaps in a new model's list. The width, height and imageAspect fields are package-visible
 * so the tiles and the decoration can read and overwrite them.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 穿衣指南 标签
 *
 */

public class TagsItemVH extends BaseViewHolder<DressManualAdapterModel.TagsItemModel> {

    /**
     * The 2.5 start value is replaced by 2.3 in findView, and TagImageVH also sets it to 2.3.
     */
    double imageAspect = 2.5d;
    double width = 0;
    double height = 0;

    private CYZSRecyclerView recyclerView;
    private TagsAdapter adapter;
    private DressManualAdapterModel.TagsItemModel tagsItemModel;

    public TagsItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_cyzs_tags_item);
    }

    @Override
    public void findView(View view) {
        imageAspect = 2.3d;
        // Uses the same formula as TagImageVH, so the row height matches the tile height, about
        // 113 px on a 1080 px screen.
        width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10) * 4) / 3.6666667f;
        height = width / imageAspect;
        view.getLayoutParams().height = (int) height;

        recyclerView = (CYZSRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.addItemDecoration(new TagsSpacingDecoration(this));
        // Starts with an empty list; the real items arrive in bindTo.
        adapter = new TagsAdapter(this, mContext, new ArrayList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindTo(DressManualAdapterModel.TagsItemModel model, int pos) {
        // Identity check: binding the same model again keeps the list and its scroll position
        // untouched.
        if (tagsItemModel != model) {
            tagsItemModel = model;
            adapter.setItems(tagsItemModel.list);
            adapter.notifyDataSetChanged();
            // Resets to the first tile so a recycled row does not keep the previous model's scroll
            // offset.
            recyclerView.scrollToPosition(0);
        }
    }

}
