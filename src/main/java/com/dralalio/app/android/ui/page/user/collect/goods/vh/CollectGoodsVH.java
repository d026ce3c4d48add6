/*
 * View holder for a collected-goods cell. bindTo sizes the image and fills in the name, price, an
 * optional time-limited discount label and a sold-out badge. The bound item is kept in goodsModel,
 * which CollectGoodsClickListener reads when the cell is tapped.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel.GoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

public class CollectGoodsVH extends BaseViewHolder<GoodsModel> {
    /**
     * Last bound item; also read by the click listener.
     */
    GoodsModel goodsModel;

    private CYZSDraweeView goodsImageView;
    private TextView priceTextView;
    private TextView nameTextView;
    private TextView discountTextView;
    private TextView soldOutTextView;

    /**
     * Cell image width in pixels, fixed at construction.
     */
    private int mImageWidth;

    public CollectGoodsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_x_collectgoods_lay);
        // Half the screen after one margin, minus another; e.g. a 1080px screen with both dimens
        // at 30px gives (1080-30)/2-30 = 495.
        mImageWidth = (AppContext.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.goods_widget_margin_10dp)) / 2
                - context.getResources().getDimensionPixelSize(R.dimen.common_margin_size_10dp);
    }


    @Override
    public void findView(View v) {
        goodsImageView = (CYZSDraweeView) v.findViewById(R.id.goodsImageView);

        priceTextView = (TextView) v.findViewById(R.id.priceTextView);
        discountTextView = (TextView) v.findViewById(R.id.discountTextView);
        soldOutTextView = (TextView) v.findViewById(R.id.soldOutTextView);
        nameTextView = (TextView) v.findViewById(R.id.nameTextView);

        v.setOnClickListener(new CollectGoodsClickListener(this));
    }

    @Override
    public void bindTo(GoodsModel itemData, int position) {
        // Compares by identity, so binding the same object again is skipped, but a new object with
        // equal content is rebound.
        if (goodsModel != itemData) {
            goodsModel = itemData;

            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) goodsImageView.getLayoutParams();
            // The image is set to a 3:4 ratio from mImageWidth, and the fetched layout params are
            // applied back to the view.
            goodsImageView.setWidthFromRatio(mImageWidth, 3, 4);
            goodsImageView.setLayoutParams(imgParams);
            ImageLoadUtils.loadImageSized(itemData.goodsModel.image, goodsImageView, 600);
            if (ImageLoadUtils.setTextOrHide(nameTextView, itemData.goodsModel.name)) {
                nameTextView.setText(itemData.goodsModel.name);
            }
            // Shows the regular price first; an active discount overwrites it below.
            priceTextView.setText("¥" + StringUtils.formatFixed(itemData.goodsModel.price, 0));

            // Reset on every bind because the holder is recycled and may still show a previous
            // item's label.
            discountTextView.setVisibility(View.GONE);
            //限时折扣
            if (itemData.goodsModel.timeLimitDiscount != null) {
                // Times are compared in seconds (currentTimeMillis / 1000); the discount is active
                // when start <= now < end.
                boolean isDiscountActive = itemData.goodsModel.timeLimitDiscount.targetStartTime - System.currentTimeMillis() / 1000 <= 0 && itemData.goodsModel.timeLimitDiscount.targetEndTime - System.currentTimeMillis() / 1000 > 0;
                if (isDiscountActive) {
                    priceTextView.setText("¥" + StringUtils.formatFixed(itemData.goodsModel.timeLimitDiscount.price, 0));
                    // Discount in tenths of the original price: a price of 60 against an original
                    // price of 100 gives 6.0, shown as "限时6.0折".
                    double discountValue = itemData.goodsModel.timeLimitDiscount.price * 10.0 / itemData.goodsModel.originPrice;
                    discountTextView.setText("限时" + StringUtils.formatFixed(discountValue, 1) + "折");
                    discountTextView.setVisibility(View.VISIBLE);

                }
            }

            // Both branches set visibility so a recycled holder never keeps a stale badge.
            if (itemData.goodsModel.isSoldOut) {
                soldOutTextView.setVisibility(View.VISIBLE);
            } else {
                soldOutTextView.setVisibility(View.GONE);
            }
        }
    }
}
