/*
 * Binds one liked-goods item in a small cell: image loaded at size 300, name, price and like
 * count. Like the big card, it skips rebinding a model it already shows. The click listener is set
 * once in findView with this holder.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

/**
 * "头条" 中"喜欢单品" ViewHolder
 */
public class FashionGoodsSmallVH extends BaseViewHolder<FashionImageTextModel> {
    private CYZSDraweeView imageView;
    private TextView nameTextView;
    private TextView collectTextView;
    private TextView priceTextView;
    /**
     * Package-private and set through setMediaDetail, so classes in the same package can read it.
     */
    CYZSMediaDetail mediaDetail;

    FashionImageTextModel textModel;

    public FashionGoodsSmallVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_goods_small);
    }

    @Override
    public void findView(View itemView) {
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
        nameTextView = (TextView) itemView.findViewById(R.id.name);
        collectTextView = (TextView) itemView.findViewById(R.id.item_count);
        priceTextView = (TextView) itemView.findViewById(R.id.price);
        setItemClickListener(new GoodsSmallClickListener(this));
    }

    @Override
    public void bindTo(FashionImageTextModel model, int position) {
        // Identity check: the same model instance leaves the views untouched.
        if (textModel != model) {
            textModel = model;
            ImageLoadUtils.loadImageNoHolder(model.image.getImage(), imageView, 300);
            nameTextView.setText(model.name);
            // The price goes through StringUtils.formatShort instead of the integer cast used in
            // the big card.
            priceTextView.setText("￥" + StringUtils.formatShort(model.price));
            collectTextView.setText(model.collectCount + "人喜欢");
        }
    }

    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }
}
