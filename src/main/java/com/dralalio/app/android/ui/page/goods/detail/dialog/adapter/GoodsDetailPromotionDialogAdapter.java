/*
 * Supplies the rows of the promotion list: every row gets a new GoodsDetailPromotionDialogVH built
 * from the base adapter's context, and binding is inherited.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailPromotionsModel;
import com.dralalio.app.android.ui.page.goods.detail.dialog.vh.GoodsDetailPromotionDialogVH;

/**
 * 商品详情 活动弹层适配器
 */
public class GoodsDetailPromotionDialogAdapter extends CYZSBaseAdapter<GoodsDetailPromotionsModel> {

    /**
     * 初始化一个实例
     * @param context 上下文
     */
    public GoodsDetailPromotionDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder class and layout.
        return new GoodsDetailPromotionDialogVH(context,parent);
    }
}
