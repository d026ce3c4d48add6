/*
 * Holder for the "more" cell at the end of a goods strip, inflated from item_discovery_more_goods.
 * The card id and name are fixed at construction, nothing is drawn from the model, and each bind
 * replaces the item click listener with one built from this holder and the bound model.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionGoodsMoreModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryCollectionGoodsMoreVH extends BaseViewHolder<DiscoveryCollectionGoodsMoreModel> {
    /**
     * Package-visible finals, so listeners in this package that receive the holder can read them.
     */
    final long cardId;
    final String cardName;

    public DiscoveryCollectionGoodsMoreVH(Context context, ViewGroup viewGroup, long cardId, String cardName) {
        super(context, viewGroup, R.layout.item_discovery_more_goods);
        // A null card name throws at construction.
        Intrinsics.checkParameterIsNotNull(cardName, "cardName");
        this.cardId = cardId;
        this.cardName = cardName;
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(DiscoveryCollectionGoodsMoreModel discoveryCollectionGoodsMoreModel, int position) {
        setItemClickListener(new DiscoveryGoodsMoreListener(this, discoveryCollectionGoodsMoreModel));
    }
}
