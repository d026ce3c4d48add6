package com.dralalio.app.android.ui.page.suit.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.utils.CategoryCache;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * Binds one cell of the suit's goods grid. The constructor finds the child views and makes the
 * picture square at half the content width. bindGoods either fills the cell from a CYZSGoods or
 * blanks it for the padding item whose goodsId is "0". Real items get a GoodsItemClickListener
 * that reads sourceId, sourceName and context from this holder's adapter, so the holder must be
 * built with the adapter that owns it.
 */
class SuitGoodsViewHolder {

    final SuitGoodsAdapter adapter;

    private CYZSDraweeView goodsImage;
    private ShapeTextView tagText;
    private TextView nameText;
    private TextView priceText;
    private TextView originPriceText;
    private TextView discountText;
    private View emptyView;
    private View priceRow;
    private View bottomGroup;
    private View originPriceGroup;
    private View itemContainer;

    public SuitGoodsViewHolder(SuitGoodsAdapter adapter, View view) {
        this.adapter = adapter;

        goodsImage = (CYZSDraweeView) view.findViewById(R.id.goods_image);
        tagText = (ShapeTextView) view.findViewById(R.id.tag_text);
        nameText = (TextView) view.findViewById(R.id.goods_name);
        priceText = (TextView) view.findViewById(R.id.goods_price);
        originPriceText = (TextView) view.findViewById(R.id.original_price);
        discountText = (TextView) view.findViewById(R.id.discount_text);
        emptyView = view.findViewById(R.id.empty_view);
        priceRow = view.findViewById(R.id.price_row);
        bottomGroup = view.findViewById(R.id.bottom_tool_group);
        originPriceGroup = view.findViewById(R.id.original_price_group);
        itemContainer = view.findViewById(R.id.layout_item);

        // Integer pixel arithmetic: half of the screen width minus the content padding, then minus
        // the gap between cells. For example, a 1080 screen, 30 padding and 10 gap give (1080 -
        // 30) / 2 - 10 = 515. Width and height are both set, so the picture is square.
        int width = (AppContext.mScreenWidth
                - adapter.context.getResources().getDimensionPixelSize(R.dimen.suit_detail_content_padding)) / 2
                - adapter.context.getResources().getDimensionPixelSize(R.dimen.suit_detail_goods_interval);
        ViewGroup.LayoutParams lp = goodsImage.getLayoutParams();
        lp.width = width;
        lp.height = width;
    }

    public void bindGoods(CYZSGoods goods) {
        // A null goods leaves the cell exactly as it was.
        if (goods == null) {
            return;
        }

        // 使之能填补空缺
        if (!goods.goodsId.equals("0")) {
            // Every view is set explicitly in both branches, so the result does not depend on what
            // this holder showed before.
            itemContainer.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
            emptyView.setVisibility(View.GONE);
            goodsImage.setVisibility(View.VISIBLE);
            priceRow.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            bottomGroup.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSize400(goods.image, goodsImage, R.drawable.bg_image_placeholder);
            // 商品图标签
            if (goods.isSecKill) {
                // Only one label shows. Seckill wins over overseas, which wins over future goods,
                // and none of the three hides the tag.
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(R.string.goods_label_seckill);
                tagText.setFillColor(adapter.resources.getColor(R.color.shape_tag_bg));
            } else if (goods.isOverseasShopping) {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(R.string.goods_label_oversea);
                tagText.setFillColor(adapter.resources.getColor(R.color.shape_tag_bg_oversea));
            } else if (goods.futureGoods) {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(R.string.goods_label_future);
                tagText.setFillColor(adapter.resources.getColor(R.color.shape_tag_bg));
            } else {
                tagText.setVisibility(View.GONE);
            }
            // 商品名
            if (!TextUtils.isEmpty(goods.subCategory)) {
                // The name is prefixed with a full-width colon. For example, subCategory "Tops"
                // and name "Linen shirt" give "Tops：Linen shirt". Without a subCategory, the
                // cached name for categoryId is used instead.
                nameText.setText(goods.subCategory + "：" + goods.name);
            } else {
                nameText.setText(CategoryCache.getCategoryName(goods.categoryId) + "：" + goods.name);
            }
            // 价格
            priceText.setVisibility(View.VISIBLE);
            // See formatPrice for how the number is shortened.
            priceText.setText("￥" + formatPrice(goods.price));
            // 原始价格
            if (goods.originPrice != 0.0 && goods.originPrice != goods.price) {
                // The original price shows only when it is nonzero and differs from the current
                // price. It is truncated to a whole number, so 199.9 shows as " ￥199".
                // setStrikeThrough is applied each time it is shown.
                originPriceGroup.setVisibility(View.VISIBLE);
                originPriceText.setText(" ￥" + (int) goods.originPrice);
                ImageLoadUtils.setStrikeThrough(originPriceText);
            } else {
                originPriceGroup.setVisibility(View.GONE);
            }
            // 打折文字
            if (!TextUtils.isEmpty(goods.discountTip) && !goods.isSoldOut) {
                // A discount tip shows only on goods that are not sold out. Sold-out goods replace
                // any tip with the sold-out label and grey the price. Every other case uses a red
                // price with no tip.
                discountText.setVisibility(View.VISIBLE);
                discountText.setText(goods.discountTip);
                discountText.setBackgroundResource(R.drawable.ic_bg_goods_discount);
                priceText.setTextColor(adapter.context.getResources().getColor(R.color.red));
            } else if (goods.isSoldOut) {
                discountText.setVisibility(View.VISIBLE);
                discountText.setText("已下架");
                discountText.setBackgroundResource(R.drawable.bg_soldout);
                priceText.setTextColor(adapter.context.getResources().getColor(R.color.textUnableColor));
            }
            else {
                discountText.setVisibility(View.GONE);
                priceText.setTextColor(adapter.context.getResources().getColor(R.color.red));
            }

            // A new listener is attached on each bind, so a tap always opens the goods most
            // recently bound.
            itemContainer.setOnClickListener(new GoodsItemClickListener(this, goods));
        } else {
            // INVISIBLE rather than GONE keeps each view's space, so the padding cell stays the
            // same size as its real neighbour. Removing the listener stops the blank cell from
            // opening a detail page.
            itemContainer.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
            emptyView.setVisibility(View.VISIBLE);
            goodsImage.setVisibility(View.INVISIBLE);
            tagText.setVisibility(View.GONE);
            priceRow.setVisibility(View.INVISIBLE);
            nameText.setVisibility(View.INVISIBLE);
            bottomGroup.setVisibility(View.INVISIBLE);
            itemContainer.setOnClickListener(null);
        }
    }

    // 商品价格规则
    private String formatPrice(double price) {
        // Worked cases: 0.5 stays "0.5"; 12.0 becomes "12"; 150.5 becomes "150"; 12.75 becomes
        // "12.7". Truncation is used at every step, never rounding.
        String priceStr = String.valueOf(price);
        if (price < 1) {
            return priceStr;
        }
        // Prices over 100, or whose text contains ".0", drop the fraction. Otherwise one decimal
        // is kept by truncating price * 10.
        if (priceStr.contains(".0") || price > 100) {
            return String.valueOf((int) price);
        } else {
            return String.valueOf((((int) (price * 10)) / 10.0));
        }
    }

}
