/*
 * Supplies the related-suit recycler list with its rows, creating a RelatedSuitGoodsVh for every
 * position whatever the view type; everything else is inherited from CYZSBaseAdapter.
 */
package com.dralalio.app.android.ui.page.relatedsuit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitModel;
import com.dralalio.app.android.ui.page.relatedsuit.vh.RelatedSuitGoodsVh;

public class RelatedSuitAdapter extends CYZSBaseAdapter<RelatedSuitModel> {
    public RelatedSuitAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so this list has only one kind of row.
        return new RelatedSuitGoodsVh(context, parent);
    }
}
