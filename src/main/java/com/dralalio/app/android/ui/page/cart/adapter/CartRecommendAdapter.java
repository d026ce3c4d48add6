/*
 * Creates view holders for a recommendation list built on CYZSBaseAdapter over CYZSModel items.
 * View types 0 to 4 map to a title holder, two part holders, a goods holder and a spacer holder,
 * each built from the adapter's context and the parent. Any other type is handed to the base
 * adapter.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.base.VH.CYZSSpaceVH;
import com.dralalio.app.android.ui.page.cart.VH.CartRecommendGoodsVH;
import com.dralalio.app.android.ui.page.cart.VH.CartRecommendPart1VH;
import com.dralalio.app.android.ui.page.cart.VH.CartRecommendPart2VH;
import com.dralalio.app.android.ui.page.cart.VH.CartRecommendTitleVH;

public class CartRecommendAdapter extends CYZSBaseAdapter<CYZSModel> {

    public CartRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A new row type needs its own case here. An unmatched value goes to
        // super.onCreateViewHolder, so the base adapter decides what that row shows.
        switch (viewType) {
            case 0:
                holder = new CartRecommendTitleVH(context, parent);
                break;
            case 1:
                holder = new CartRecommendPart1VH(context, parent);
                break;
            case 2:
                holder = new CartRecommendPart2VH(context, parent);
                break;
            case 3:
                holder = new CartRecommendGoodsVH(context, parent);
                break;
            case 4:
                holder = new CYZSSpaceVH(context, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
