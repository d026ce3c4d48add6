/*
 * Inflates the footer row layout for the tag suit list; it looks up no views and binds no data, so
 * the row's look comes wholly from that layout.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$FooterItemModel;
public class FooterItemVH extends BaseViewHolder<SuitListByTagAdapterModel$FooterItemModel> {

    public FooterItemVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_list_by_tag_footer_item);
    }

    @Override
    public void findView(View mContentView) {

    }

    /**
     * Empty: the footer shows no per-item content, so every model and position give the same row.
     */
    @Override
    public void bindTo(SuitListByTagAdapterModel$FooterItemModel itemModel, int position) {

    }

}
