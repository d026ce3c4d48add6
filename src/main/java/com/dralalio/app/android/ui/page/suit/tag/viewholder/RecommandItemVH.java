/*
 * Shows one row holding a grid of recommendations; the grid's adapter is created once with an
 * empty list and refilled whenever a different row model is bound. recommandItemModel has package
 * access because RecommandClickListener reads its tag name.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.MyGridView;

import java.util.ArrayList;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$RecommendItemModel;
public class RecommandItemVH extends BaseViewHolder<SuitListByTagAdapterModel$RecommendItemModel> {
    private MyGridView gridView;
    private RecommandItemAdapter adapter;
    SuitListByTagAdapterModel$RecommendItemModel recommandItemModel;

    public RecommandItemVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_list_by_tag_recommend_item_container);
    }

    @Override
    public void findView(View mContentView) {
        gridView = (MyGridView) mContentView.findViewById(R.id.grid_view);
        // Starts empty; bindTo supplies the items, so the grid shows nothing until a model is
        // bound.
        adapter = new RecommandItemAdapter(this, mContext, new ArrayList<>());
        gridView.setAdapter(adapter);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$RecommendItemModel itemModel, int position) {
        if (recommandItemModel != itemModel) {
            recommandItemModel = itemModel;

            adapter.setItems(itemModel.recommends);
            // Notifying the adapter makes the grid redraw its cells from the new list.
            adapter.notifyDataSetChanged();
        }
    }

}
