/*
 * Supplies the divider row of the image-text list, which the adapter creates for view type 109.
 * Each bind paints a plain View with the model's background color resource and stretches it across
 * the parent at the model's pixel height.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

class FashionDividerViewHolder extends BaseViewHolder<FashionImageTextAdapterModel.DivideModel> {
    final FashionImageTextAdapter adapter;

    public FashionDividerViewHolder(FashionImageTextAdapter fashionImageTextAdapter, Context context, ViewGroup viewGroup) {
        // The item view is a bare View built in code, not inflated from a layout.
        super(context, viewGroup, new View(context));
        this.adapter = fashionImageTextAdapter;
    }

    /**
     * There is nothing to look up, because the item view has no children.
     */
    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(FashionImageTextAdapterModel.DivideModel divideModel, int i) {
        this.itemView.setBackgroundResource(divideModel.backColorId);
        // The height is divideModel.divide pixels, and the layout params are
        // replaced on every bind.
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divideModel.divide));
    }
}
