/*
 * Binds one goods item to a list row. It loads the item's image after fixing the view's ratio,
 * sets the name and a formatted price, and installs a click listener that opens the item's link. A
 * null model or null image passes nulls on instead of failing.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;

public final class TaobaoTransitionGoodsVH extends com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder<com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsItemModel> {

    public TaobaoTransitionGoodsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.taobao_transition_goods);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(final com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsItemModel cyzsModel, final int position) {
        // Local reference to the holder's root view for the lookups below.
        View itemView = this.itemView;

        ((FitImageView) itemView.findViewById(R.id.goodsImageView)).setRatio(162,244);
        // The ratio is set on the image view before the load starts, and 400 is the size handed to
        // the sized loader.
        CYZSImage cyzsImage = cyzsModel == null ? null : cyzsModel.getImage();
        ImageLoadUtils.loadImageSized(cyzsImage == null ? null : cyzsImage.image, (FitImageView) itemView.findViewById(R.id.goodsImageView), 400);

        ((TextView) itemView.findViewById(R.id.nameTextView)).setText(cyzsModel == null ? null : cyzsModel.getName());
        ((MediumTextView) itemView.findViewById(R.id.priceTextView)).setText(mContext.getString(R.string.cyzs_label_symbol,cyzsModel == null ? null : cyzsModel.getPrice()));

        // A new listener is created on every bind so that clicks always act on the item currently
        // bound to this recycled holder.
        setItemClickListener(new GoodsClickListener(this, cyzsModel));
    }
}
