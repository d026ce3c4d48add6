/*
 * Shows the goods of one outfit as a grid of up to six square tiles, with back and share buttons
 * and a label that gives the tile count. onCreate takes the outfit from the launching intent, or
 * from the static suitDetail when the intent carries none. It reorders the goods with
 * CYZSGoods.getOrderedGoodsList and hands the first six to buildGoodsLayout. buildGoodsLayout
 * picks a one-, two- or three-row arrangement from the count and calls buildGoodsItem for each
 * tile. shareToWeixin reads only the static suitDetail, so that field must be set before a share.
 */
package com.dralalio.app.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.EventTracker;
import com.dralalio.app.android.util.ShareManager;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.what_to_wear_like)
public class WhatToWearLikeActivity extends BaseActivity {
    /** 分享按钮 */
    @InjectView(R.id.share)
    LinearLayout shareButton;

    /** 返回按钮 */
    @InjectView(R.id.back)
    LinearLayout backButton;

    /** 商品容器 */
    @InjectView(R.id.goods_container)
    LinearLayout goodsContainer;

    /** 商品数量 */
    @InjectView(R.id.what_to_wear_buy)
    TextView buyButton;

    /** 套装实体类 */
    private CYZSSuit suit;

    /** 推荐详情 */
    public static CYZSRecommendsDetail suitDetail;

    @Override
    protected final String getPageTitle() {
        return "明天穿什么喜欢后商品列表页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra is read first; when it is absent, the static suitDetail must already
        // hold a detail, because its suit is used instead.
        suit = getIntent().getParcelableExtra("suitdetail");
        StringBuilder append = new StringBuilder("---> get parcelable suit: ").append
                (suit);
        if (suit == null)
            suit = suitDetail.suit;
        StringBuilder append1 = new StringBuilder("---> 商品详情 suit: ").append(suit);
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        ArrayList<CYZSGoods> list = suit.getGoodsList();
        StringBuilder append2 = new StringBuilder("---> 商品详情 goodsList: ").append(list);
        // With an empty goods list, the container keeps its layout-defined content and the buy
        // label keeps its default text.
        if (!list.isEmpty()) {
            goodsContainer.removeAllViews();
            ArrayList<CYZSGoods> orderedList = CYZSGoods.getOrderedGoodsList(list);
            // The ordered result is written back into the same list object, so later steps lay out
            // tiles in the sorted order.
            list.clear();
            list.addAll(orderedList);
            StringBuilder append3 = new StringBuilder("---> 商品详情 商品排序: ").append(list);
            // This is a tile count, not a width; it is capped at six because buildGoodsLayout only
            // has arrangements for one to six. For example, 8 goods give 6: a three-row grid of
            // the first six, and a label formatted with 6.
            int img_width = list.size();
            if (img_width > 6)
                img_width = 6;
            LinearLayout linearlayout = buildGoodsLayout(img_width, list);
            goodsContainer.addView(linearlayout);
            buyButton.setText(getString(R.string.what_to_wear_goods, new Object[]{
                    Integer.valueOf
                    (img_width)
            }));
        }
    }

    @Override
    public final void exitPage() {
        super.exitPage();
        finish();
    }

    /**
     * The title is the discovery label in square brackets followed by the category name with line
     * breaks removed. The thumbnail is the icon resource scaled to 230 by 230 pixels, and the
     * analytics event is logged after the share call.
     */
    public void shareToWeixin(View view) {
        StringBuilder append = new StringBuilder("---> 分享到微信 shareLink = ").append(suitDetail.shareLink);
        String title = "[" + getResources().getString(R.string.discovery_what_to_wear) + "]" + suitDetail.mCategory.name.replaceAll("\n", "");
        int bitmap_width = 230;
        int bitmap_height = 230;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_rect);
        Bitmap ShareBitmap = Bitmap.createScaledBitmap(bitmap, bitmap_width, bitmap_height, true);
        ShareManager.getInstance().shareToWeixin(suitDetail.shareLink, title, suitDetail.mCategory.description, ShareBitmap, this);
        EventTracker.onEvent("发现", "明天穿什么模块", "微信分享-推荐");
    }

    /**
     * Returns a full-width, wrap-height container padded 10dp on every side. remainder is the
     * number of tiles and must not exceed goodsList.size(). If it does, or if it lies outside one
     * to six, the padded container comes back empty.
     */
    private LinearLayout buildGoodsLayout(int remainder, ArrayList<CYZSGoods> goodsList) {
        LinearLayout linearlayout = new LinearLayout(this);
        android.widget.LinearLayout.LayoutParams linearlayout_params = new android.widget.LinearLayout.LayoutParams(-1, -2);
        linearlayout.setLayoutParams(linearlayout_params);
        linearlayout.setPadding(ScreenUtils.dpToPx(10F), ScreenUtils.dpToPx(10F), ScreenUtils.dpToPx(10F), ScreenUtils.dpToPx(10F));

        if (remainder <= goodsList.size()) {
            // The 20dp taken off the width matches the container's left and right padding; the
            // height budget subtracts a fixed 131dp.
            int available_width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(20F);
            int available_height = ScreenUtils.getScreenHeight(this) - ScreenUtils.dpToPx(131F);
            int margin = ScreenUtils.dpToPx(10F);
            // Each row holds two square tiles and three gaps. If dpToPx(10F) gives 30 and
            // dpToPx(20F) gives 60 on a 1080-pixel-wide screen, available_width is 1020 and
            // item_width is (1020 - 90) / 2 = 465.
            int item_width = (available_width - 3 * margin) / 2;
            switch (remainder) {
                default:
                    break;

                case 1:
                    // 0 is LinearLayout.HORIZONTAL and 1 is VERTICAL; one or two tiles sit in a
                    // single row, each with a left and a top gap.
                    linearlayout.setOrientation(0);
                    android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                    params1.setMargins(margin, margin, 0, 0);
                    linearlayout.addView(buildGoodsItem(goodsList.get(0)), params1);
                    break;

                case 2:
                    linearlayout.setOrientation(0);
                    for (int i = 0; i < 2; i++) {
                        CYZSGoods goods = goodsList.get(i);
                        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                        params.setMargins(margin, margin, 0, 0);
                        linearlayout.addView(buildGoodsItem(goods), params);
                    }
                    break;

                case 3:
                    linearlayout.setOrientation(1);
                    // There are two row strips, each one tile high; the index check leaves the
                    // second row holding only the third tile.
                    for (int i = 0; i < 2; i++) {
                        LinearLayout itemLay = new LinearLayout(this);
                        itemLay.setOrientation(0);
                        android.widget.LinearLayout.LayoutParams params4 = new android.widget.LinearLayout.LayoutParams(-1, item_width);
                        params4.setMargins(margin, margin, 0, 0);
                        linearlayout.addView(itemLay, params4);
                        for (int j = 0; j < 2; j++)
                            if (i * 2 + j < remainder) {
                                CYZSGoods goods = goodsList.get(i * 2 + j);
                                android.widget.LinearLayout.LayoutParams params5 = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                                // Only the left tile gets a right margin, which forms the gap
                                // between the columns; the row's own left margin forms the outer
                                // gap.
                                if (j == 0)
                                    params5.setMargins(0, 0, margin, 0);
                                itemLay.addView(buildGoodsItem(goods), params5);
                            }

                    }

                    break;

                case 4:
                    linearlayout.setOrientation(1);
                    // There are exactly four goods, so indexes 0 to 3 all exist and no bounds
                    // check is needed.
                    for (int j = 0; j < 2; j++) {
                        LinearLayout simw = new LinearLayout(this);
                        simw.setOrientation(0);
                        android.widget.LinearLayout.LayoutParams params7 = new android.widget.LinearLayout.LayoutParams(-1, item_width);
                        params7.setMargins(margin, margin, 0, 0);
                        linearlayout.addView(simw, params7);
                        for (int k = 0; k < 2; k++) {
                            CYZSGoods goods = goodsList.get(j * 2 + k);
                            android.widget.LinearLayout.LayoutParams params8 = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                            if (k == 0)
                                params8.setMargins(0, 0, margin, 0);
                            simw.addView(buildGoodsItem(goods), params8);
                        }
                    }

                    break;

                case 5:
                    // 三行时缩小商品尺寸，避免超出屏幕高度
                    if (item_width > available_height - available_width) {
                        // The freed width is spread over three gaps. With available_width 1020 and
                        // available_height 1207, item_width drops from 465 to 187 and margin
                        // becomes (1020 - 374) / 3 = 215.
                        item_width = available_height - available_width;
                        margin = (available_width - 2 * item_width) / 3;
                    }
                    linearlayout.setOrientation(1);
                    for (int row = 0; row < 3; row++) {
                        LinearLayout simw = new LinearLayout(this);
                        simw.setOrientation(0);
                        android.widget.LinearLayout.LayoutParams params9 = new android.widget.LinearLayout.LayoutParams(-1, item_width);
                        // Rows use half the gap on top, so three rows take less height than the
                        // full gap would.
                        params9.setMargins(margin, margin / 2, 0, 0);
                        linearlayout.addView(simw, params9);
                        for (int col = 0; col < 2; col++)
                            if (row * 2 + col < remainder) {
                                CYZSGoods goods = goodsList.get(row * 2 + col);
                                android.widget.LinearLayout.LayoutParams params10 = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                                if (col == 0)
                                    params10.setMargins(0, 0, margin, 0);
                                simw.addView(buildGoodsItem(goods), params10);
                            }

                    }

                    break;

                case 6:
                    // This uses the same height cap as the five-tile case; all six slots are
                    // filled here, so no index check is made.
                    if (item_width > available_height - available_width) {
                        item_width = available_height - available_width;
                        margin = (available_width - 2 * item_width) / 3;
                    }
                    linearlayout.setOrientation(1);
                    for (int row = 0; row < 3; row++) {
                        LinearLayout simw = new LinearLayout(this);
                        simw.setOrientation(0);
                        android.widget.LinearLayout.LayoutParams params13 = new android.widget.LinearLayout.LayoutParams(-1, item_width);
                        params13.setMargins(margin, margin / 2, 0, 0);
                        linearlayout.addView(simw, params13);
                        for (int col = 0; col < 2; col++) {
                            CYZSGoods goods = goodsList.get(row * 2 + col);
                            android.widget.LinearLayout.LayoutParams params14 = new android.widget.LinearLayout.LayoutParams(item_width, item_width);
                            if (col == 0)
                                params14.setMargins(0, 0, margin, 0);
                            simw.addView(buildGoodsItem(goods), params14);
                        }
                    }

                    break;
            }
        }
        return linearlayout;
    }

    private RelativeLayout buildGoodsItem(CYZSGoods goods) {
        // The tile is inflated without a parent, so its size and margins come from the
        // LayoutParams the caller passes to addView.
        RelativeLayout itemLay = (RelativeLayout) inflater.inflate(R.layout.what_to_ware_goods_item, null);
        ImageView imageView = (ImageView) itemLay.findViewById(R.id.image);

        TextView nameText = (TextView) itemLay.findViewById(R.id.nameTextView);
        nameText.setText(goods.name);

        TextView priceText = (TextView) itemLay.findViewById(R.id.priceTextView);
        // Sold-out goods show the sold-out text in black instead of a price. Otherwise the price
        // is cast to int, so 99.9 shows as ￥99.
        if (goods.isSoldOut) {
            priceText.setTextColor(resources.getColor(R.color.black));
            priceText.setText(R.string.goods_sold_out);
        } else {
            priceText.setText("￥" + (int) goods.price);
        }

        // Without an image URL, no load starts and the image view keeps whatever the item layout
        // defines.
        if (!TextUtils.isEmpty(goods.image)) {
            ImageLoadUtils.loadImageWithHolder(goods.image, imageView, null);
        }

        // Each tile's listener is given that tile's own goods object.
        itemLay.setOnClickListener(new GoodsClickListener(this, goods));

        return itemLay;
    }
}
