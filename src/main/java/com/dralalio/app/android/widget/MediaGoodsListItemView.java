/*
 * Builds one row of two goods cells side by side, each inflated from the same item layout and
 * sized to half the screen less three gaps. init fills the left and right GoodsItemHolder of a
 * MediaSuitHolders with each cell's views: image, price, struck-through original price, sale
 * count, discount, divider, shipping and sold-out parts. It also gathers every goods image in
 * images.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * 双列商品列表条目
 */
public class MediaGoodsListItemView extends LinearLayout {

    /**
     * Media中双列商品左右间隔
     */
    private static final int gapSize = ScreenUtils.dpToPx(8.0f);

    /**
     * 屏幕宽度
     */
    private static final int screenWidth = AppContext.getScreenWidth();

    /**
     * 双列商品图宽
     */
    private static final int itemWidth = (screenWidth - gapSize * 3) / 2;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Gets one entry per cell, left then right, in the order createGoodsView is called.
     */
    private ArrayList<ImageView> images = new ArrayList<>();

    private MediaSuitHolders holders;

    private Resources resources;

    public MediaGoodsListItemView(Context context) {
        super(context);
        init(context);
    }

    public MediaGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaGoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initialize
     *
     * @param context context
     */
    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        holders = new MediaSuitHolders(this);

        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);

        //左单品
        addView(createGoodsView(holders.left, true));
        //右单品
        addView(createGoodsView(holders.right, false));
    }

    /**
     * 创建一个双列商品条目
     */
    private LinearLayout createGoodsView(final GoodsItemHolder holder, boolean isLeft) {
        // Inflated without a parent, so the root's layout params from the XML are dropped and set
        // again below.
        View view = inflater.inflate(R.layout.item_media_suit_goods, null);

        LinearLayout func = (LinearLayout) view;
        final LayoutParams params = new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        int left = isLeft ? gapSize : 0;
        // The left cell gets a gap on both sides and the right cell only on its right, making
        // three gaps per row, as itemWidth assumes. For example, a 1080 px screen with gapSize 24
        // px gives cells of (1080 - 72) / 2 = 504 px. Half a gap above and below makes stacked
        // rows meet with a full gap.
        params.setMargins(left, gapSize / 2, gapSize, gapSize / 2);

        func.setLayoutParams(params);
        holder.layout = func;

        holder.goodsImage = (CYZSDraweeView) func.findViewById(R.id.goods_img);

        images.add(holder.goodsImage);

        // This cast needs the image's parent inside item_media_suit_goods to be a LinearLayout.
        LayoutParams layoutParams = (LayoutParams) holder.goodsImage.getLayoutParams();
        layoutParams.width = itemWidth;
        // Height follows width, so the image is a square of itemWidth.
        layoutParams.height = layoutParams.width;
        holder.goodsImage.setLayoutParams(layoutParams);

        holder.priceLayout = (LinearLayout) func.findViewById(R.id.price_lay);
        holder.price = (TextView) func.findViewById(R.id.price_txt);
        holder.originPrice = (TextView) func.findViewById(R.id.origin_price_txt);
        ImageLoadUtils.setStrikeThrough(holder.originPrice);
        holder.saleCount = (TextView) func.findViewById(R.id.sale_count);
        holder.discountInfoLayout = func.findViewById(R.id.discount_info_lay);
        holder.discount = (TextView) func.findViewById(R.id.discount);
        holder.subDivider = func.findViewById(R.id.sub_divider);
        holder.shippingFree = func.findViewById(R.id.shipping_free);
        holder.soldOutLayout = func.findViewById(R.id.sold_out_lay);

        return func;
    }

}
