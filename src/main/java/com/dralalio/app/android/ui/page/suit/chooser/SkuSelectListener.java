/*
 * Reacts to a size or colour choice on one chooser row by writing the selection into the
 * activity's parallel per-row lists (skuList, sizeIds, colorIds, counts, extraCounts, unitPrices,
 * checked). CountChangeListener later validates quantity changes against these lists. A complete
 * SKU sets the counter's stock limit, adjusts the count, loads the SKU image and checks the row.
 * An incomplete choice shows a fallback image and a zero stock limit, and both paths end by
 * refreshing the row price.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.OnSkuSelectedListener;

class SkuSelectListener implements OnSkuSelectedListener {
    final GoodCounter counter;
    final CYZSDraweeView imageView;
    final ImageView thumbView;
    final TextView priceView;
    final TextView stockView;
    final int position;
    final GoodsSizeChooserActivity activity;

    SkuSelectListener(GoodsSizeChooserActivity activity, int position, GoodCounter counter, CYZSDraweeView imageView, ImageView thumbView, TextView priceView, TextView stockView) {
        this.activity = activity;
        this.position = position;
        this.counter = counter;
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.priceView = priceView;
        this.stockView = stockView;
    }

    @Override
    public void onSkuSelected(OrderSKU sku, int sizeId, int colorId, String imagePath) {
        // These are written even when sku is null, so a partial choice still records its size or
        // colour id, possibly negative, which CountChangeListener tests for.
        activity.skuList.set(position, sku);
        activity.sizeIds.set(position, sizeId);
        activity.colorIds.set(position, colorId);

        if (sku != null) {
            counter.setStockLimit(sku.stock);
            // A count of 0 becomes 1 on the first full choice; a larger count is clamped to stock,
            // so count 5 with stock 3 becomes 3.
            if (activity.counts.get(position) == 0) {
                activity.counts.set(position, 1);
                counter.setCount(1);
            } else {
                if (activity.counts.get(position) > sku.stock) {
                    activity.counts.set(position, sku.stock);
                }
                counter.setCount(activity.counts.get(position));
            }
            // extraCounts stores the stock that CountChangeListener checks new counts against.
            activity.extraCounts.set(position, sku.stock);
            activity.unitPrices.set(position, sku.price);

            ImageLoadUtils.loadImageWithHolder(sku.image, imageView, null);
            boolean checked = activity.checked.get(position);
            // Choosing a SKU checks an unchecked row, keeps the icon in step and recomputes the
            // summary; a row that is already checked is left alone.
            if (!checked) {
                activity.checked.set(position, !checked);
                activity.updateCheckIcon(thumbView, !checked);
                activity.recalculateSummary();
            }
        } else {
            // With no SKU, the image from the selector is shown, or the goods image when that path
            // is empty.
            if (TextUtils.isEmpty(imagePath))
                ImageLoadUtils.loadImageWithHolder(activity.goodsDetails.get(position).goods.image, imageView, null);
            else
                ImageLoadUtils.loadImageWithHolder(imagePath, imageView, null);
            // A zero stock limit is set while the stored count is shown unchanged.
            if (counter != null) {
                counter.setStockLimit(0);
                counter.setCount(activity.counts.get(position));
            }
        }
        // The price and stock views are refreshed on both branches.
        activity.updateItemPrice(false, position, priceView, stockView);
    }
}
