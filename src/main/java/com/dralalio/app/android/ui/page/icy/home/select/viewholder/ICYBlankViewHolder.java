/*
 * Shows an empty spacer: the holder's view is a bare View, and binding gives it the full parent
 * width and the model's blankHeight in pixels.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYEmptyBlockModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class ICYBlankViewHolder extends BaseViewHolder<ICYEmptyBlockModel> {

    public ICYBlankViewHolder(Context context, ViewGroup parent) {
        super(context, parent, new View(context));
    }

    @Override
    public void findView(View view) {

    }

    private ICYEmptyBlockModel mData;

    @Override
    public void bindTo(ICYEmptyBlockModel model, int position) {
        // Rebinding the same model instance is skipped, so the layout params are replaced only
        // when a different model arrives.
        if (mData != model) {
            this.mData = model;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mData.blankHeight));
        }
    }

}
