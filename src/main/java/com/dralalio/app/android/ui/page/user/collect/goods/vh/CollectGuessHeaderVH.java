/*
 * Inflates the header row shown above recommended goods; it binds no data and only adjusts padding
 * on each bind.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CollectGuessHeaderVH extends BaseViewHolder {

    public CollectGuessHeaderVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_x_collectguessheader_lay);
    }

    @Override
    public void findView(View v) {

    }

    @Override
    public void bindTo(Object itemData, int position) {
        // Sets a negative 10dp left and right padding on every bind, pushing content past the item
        // view's side edges, and zeroes top and bottom padding.
        itemView.setPadding(-mContext.getResources().getDimensionPixelOffset(R.dimen.common_margin_size_10dp), 0, -mContext.getResources().getDimensionPixelOffset(R.dimen.common_margin_size_10dp), 0);
    }
}
