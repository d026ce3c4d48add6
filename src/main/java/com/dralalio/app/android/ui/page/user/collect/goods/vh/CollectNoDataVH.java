/*
 * Shows the empty-state row for a user with no collected goods, the placeholder that addNoData
 * appends as a plain CollectBaseModel of type ITEM_COLLECT_NO_DATA.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel.CollectBaseModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CollectNoDataVH extends BaseViewHolder<CollectBaseModel> {
    private ImageView noDataImg;

    public CollectNoDataVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_x_collectnodata_lay);
    }

    @Override
    public void findView(View v) {
        noDataImg = (ImageView) v.findViewById(R.id.noDataImg);
    }

    @Override
    public void bindTo(CollectBaseModel itemData, int position) {
        // The image is set on each bind and ignores itemData, so every placeholder item yields the
        // same row.
        noDataImg.setImageResource(R.drawable.empty_collect_goods);
    }
}
