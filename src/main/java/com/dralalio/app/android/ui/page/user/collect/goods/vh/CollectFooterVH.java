/*
 * Inflates the footer row for the collected-goods list. It looks up no child views and binds
 * nothing, so every footer looks the same whatever item it is given, and the layout alone decides
 * what it shows.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel.CollectBaseModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CollectFooterVH extends BaseViewHolder<CollectBaseModel> {

    public CollectFooterVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_x_collectfooter_lay);
    }

    @Override
    public void findView(View v) {

    }

    @Override
    public void bindTo(CollectBaseModel itemData, int position) {

    }
}
