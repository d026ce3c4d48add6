/*
 * Renders one goods card in the footprint grid: findView looks up the image, name, price and
 * sold-out views and attaches GoodsClickListener, which reads the package-visible model field that
 * bindTo sets. bindTo styles the row by its sold-out state, sizes the image from a precomputed
 * half-screen width and fills in the name and price text.
 */
package com.dralalio.app.android.ui.page.user.track.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

/**
 * 单品条目
 */
public class GoodsVH extends BaseViewHolder<CYZSGGoodsModel> {

    private CYZSDraweeView imageView;
    private TextView nameTextView;
    private TextView priceTextView;
    private TextView soldoutTextView;
    /**
     * Half the screen width after one card_space gap, minus card_inner_space: a 1080px screen with
     * a 20px gap and 10px inner space gives (1080 - 20) / 2 - 10 = 520. It is computed after the
     * superclass constructor returns, so mContext must already be set by then.
     */
    private int mImageWidth = (AppContext.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.card_space))/2 -
                mContext.getResources().getDimensionPixelSize(R.dimen.card_inner_space);
    CYZSGGoodsModel model;

    public GoodsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_user_track_item);
    }

    @Override
    public void findView(View view) {
        imageView = (CYZSDraweeView) view.findViewById(R.id.iv_goods_image);
        nameTextView = (TextView) view.findViewById(R.id.tv_track_goods_name);
        priceTextView = (TextView) view.findViewById(R.id.tv_track_goods_price);
        soldoutTextView = (TextView) view.findViewById(R.id.tv_goods_soldout);
        setItemClickListener(new GoodsClickListener(this));
    }

    @Override
    public void bindTo(CYZSGGoodsModel model,int position) {
        // The same-instance check skips rebinding, so a model changed in place keeps its old
        // display until a different object is bound.
        if (this.model != model) {
            this.model = model;

            // Both branches set all three styles, so a recycled holder never keeps a previous
            // row's sold-out look.
            if (model.isSoldOut) {
                soldoutTextView.setVisibility(View.VISIBLE);
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                priceTextView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            } else {
                soldoutTextView.setVisibility(View.GONE);
                nameTextView.setTextColor(mContext.getResources().getColor(R.color.cyzs_text_black));
                priceTextView.setTextColor(mContext.getResources().getColor(R.color.main_red));
            }

            imageView.setWidthFromRatio(mImageWidth,3,4);
            ImageLoadUtils.loadImageSized(model.image,imageView,600);
            nameTextView.setText(model.name);
            priceTextView.setText("￥" + StringUtils.formatShort(model.price));
        }
    }
}
