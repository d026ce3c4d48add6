/*
 * Holder for the empty-collection row. It inflates item_no_collect_suit, caches the image view in
 * findView, and on every bind sets the same drawable, ignoring the model and position it is given.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel$BaseModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 收藏-套餐列表 没有任何数据时 显示的图片
 */
public class CollectNoDataVH extends BaseViewHolder<CollectSuitAdapterModel$BaseModel> {

    private ImageView noDataImg;

    @Override
    public void findView(View view) {
        noDataImg = (ImageView) view.findViewById(R.id.no_data_img);
    }

    public CollectNoDataVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_no_collect_suit);
    }

    @Override
    public void bindTo(CollectSuitAdapterModel$BaseModel collectSuitAdapterModel, int position) {
        noDataImg.setImageResource(R.drawable.icon_no_collect_suit);
    }
}
