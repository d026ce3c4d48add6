/*
 * Holder for one goods cell of a discovery card, inflated from item_discovery_goods. Each bind
 * loads the goods image, writes the price into the txt_price_result string, and installs an item
 * click listener built from this holder and the model. The card id and name passed at construction
 * stay fixed for the holder's lifetime and are reachable through the holder.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryCollectionGoodsVH extends BaseViewHolder<DiscoveryCollectionGoodsModel> {
    final long cardId;
    final String cardName;

    public DiscoveryCollectionGoodsVH(Context context, ViewGroup viewGroup, long cardId, String cardName) {
        super(context, viewGroup, R.layout.item_discovery_goods);
        Intrinsics.checkParameterIsNotNull(cardName, "cardName");
        this.cardId = cardId;
        this.cardName = cardName;
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(DiscoveryCollectionGoodsModel discoveryCollectionGoodsModel, int position) {
        // Unlike the "more" holder, this bind rejects a null model with an exception.
        Intrinsics.checkParameterIsNotNull(discoveryCollectionGoodsModel, "value");
        View itemView = this.itemView;
        CYZSImage image = discoveryCollectionGoodsModel.getImage();
        // A goods entry with no image passes a null URL to the loader instead of skipping the
        // call.
        ImageLoadUtils.loadImageSized(image != null ? image.image : null, (CYZSDraweeView) itemView.findViewById(R.id.imageView), 600);
        TextView goodsPrice = (TextView) itemView.findViewById(R.id.goodsPrice);
        // The cast to int drops any fractional part before formatting: if getPrice returns 19.9,
        // the text shows 19.
        goodsPrice.setText(mContext.getString(R.string.txt_price_result, (int) discoveryCollectionGoodsModel.getPrice()));
        // Replaced on every bind so a recycled cell opens the goods it currently shows.
        setItemClickListener(new DiscoveryGoodsClickListener(this, discoveryCollectionGoodsModel));
    }
}
