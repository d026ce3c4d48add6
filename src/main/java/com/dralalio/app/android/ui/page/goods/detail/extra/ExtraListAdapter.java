/*
 * Renders the extra-info rows of the goods detail page from a list of GoodsDetailExtraModel, each
 * of which carries its own adapterItemType. onCreateViewHolder maps types 100 to 107 to holder
 * classes and sends anything else to CYZSDefaultViewHolder. Before binding a type 104 row,
 * onBindViewHolder writes the adapter's source fields onto each suit in that row, so those values
 * stay on the models.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.utils.GoodsKeyBuilder;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailSuitModel;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraFixedViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraGoodsTitleViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraGoodsViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraImageViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraMeterialViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraRecommantSuitViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraSellerMessageViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraTitleViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

public class ExtraListAdapter extends AbstractRecyclerAdapter<GoodsDetailExtraModel> {

    // 组套来源参数
    private String shoppingSource;
    /**
     * Together with shoppingSource and sourceSubType, written onto each suit of a type 104 row in
     * onBindViewHolder.
     */
    private int sourceType;
    private String sourceSubType;

    public ExtraListAdapter(Context context, List<GoodsDetailExtraModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // No fallback: the type is whatever the model holds, and an unknown value reaches the
        // default holder below.
        return items.get(position).adapterItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Types 108 to 110 that CommentListAdapter handles are not listed here, so they would fall
        // to CYZSDefaultViewHolder.
        switch (viewType) {
            case 105:
                viewHolder = new GoodsDetailExtraFixedViewHolder(context, parent);
                break;
            case 100:
                viewHolder = new GoodsDetailExtraTitleViewHolder(context, parent);
                break;
            case 101:
                viewHolder = new GoodsDetailExtraImageViewHolder(context, parent);
                break;
            case 102:
                viewHolder = new GoodsDetailExtraSellerMessageViewHolder(context, parent);
                break;
            case 104:
                viewHolder = new GoodsDetailExtraRecommantSuitViewHolder(context, parent);
                break;
            case 106:
                viewHolder = new GoodsDetailExtraGoodsTitleViewHolder(context, parent);
                break;
            case 107:
                viewHolder = new GoodsDetailExtraGoodsViewHolder(context, parent);
                break;
            case 103:
                viewHolder = new GoodsDetailExtraMeterialViewHolder(context, parent);
                break;
            default:
                viewHolder = new CYZSDefaultViewHolder(context, parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is returned from unbound.
        if (holder == null) return;
        GoodsDetailExtraModel item = items.get(position);

        // 更改组套链接带有的参数值
        if (item.adapterItemType == 104) {
            // The suits are changed in place, so the written values stay on the models and are
            // written again on every rebind; a type 104 item must have a non-null suits list.
            for (int i = 0, suitSize = item.suits.size(); i < suitSize; i++) {
                GoodsDetailSuitModel suit = item.suits.get(i);
                // The suit's own value is passed first and the adapter's value second, so the
                // GoodsKeyBuilder helpers decide which one is kept.
                suit.sourceType = GoodsKeyBuilder.pickNonZero(suit.sourceType, sourceType);
                suit.sourceSubType = GoodsKeyBuilder.preferNonEmpty(suit.sourceSubType, sourceSubType);
                // ydCustom is overwritten with shoppingSource whatever the suit held before.
                suit.ydCustom = shoppingSource;
            }
        }

        ((BaseViewHolder) holder).bindTo(item, position);
    }
}
