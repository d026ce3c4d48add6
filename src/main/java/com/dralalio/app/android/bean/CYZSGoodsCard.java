/*
 * Builds a card object for style selection: a goods item's SKUs, its ordered colour and size
 * lists, and its display fields. The data comes from one of three source models, from a JSON
 * payload, or from one SKU copied into the card's flat fields. Each static factory starts from a
 * fresh card and returns it unfilled when the source is null. The factories add the source's own
 * SKU objects rather than copies, and the two private helpers first write the goods id onto every
 * source SKU.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.ui.page.cart.model.CartRecommendGoodsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 这个类的作用就是，获取款式选择卡片所有的客户端所相关信息
 */

public class CYZSGoodsCard {

    /**
     * Each refund status is a distinct single bit (1, 2, 4, 8, 16, 32), so no two constants share
     * a value.
     */
    public static final int REFUND_STATUS_GOING = 1;// 退款进行中
    public static final int REFUND_STATUS_AGREE = 1 << 1;// 退款成功
    public static final int REFUND_STATUS_REJECT = 1 << 2;// 退款拒绝
    public static final int REFUND_STATUS_COMPLETE = 1 << 3;// 退款完成
    public static final int REFUND_STATUS_CANCEL = 1 << 4;// 退款取消
    public static final int REFUND_STATUS_TIMEOUT = 1 << 5;// 申请退款超时

    public int goodsBuyLimit;// 限购数量
    public ArrayList<OrderSKU> goodSkus = new ArrayList<>();// 具体不同规格的商品信息
    public ArrayList<String> skuColorSort = new ArrayList<>();// 不同的颜色，按照排序
    public ArrayList<String> skuSizeSort = new ArrayList<>();// 不同的尺码，按照排序
    public String goodsId;// 商品ID
    public String name;// 名称
    public int count;// 数量
    public int stock;// 库存
    public String color;// 颜色
    public String size;// 尺码
    public double price = 0.00;// 价格
    public double originalPrice = 0.00;// 原始价格
    public String image;// 图片
    public boolean futureGoods = false;
    public int futureDays;
    /**
     * The selection indexes start at -1, which lies outside every valid list index.
     */
    public int selectColorIndex = -1;// 选择的颜色
    public int selectSizeIndex = -1;// 选择的大小
    public int tempSelectColorIndex = -1;// 选择的颜色
    public int tempSelectSizeIndex = -1;// 选择的大小
    public int refundStatus;
    public TimeLimitDiscount limitDiscount;//限时折扣

    public String futureGoodsShippingTip;//预售说明

    public boolean isOverseasShopping;//是否是海淘
    public String overseasShoppingShippingTip;//海淘说明

    /**
     * 将GoodDetail的信息扫描到此Bean中方便传输
     */
    public static CYZSGoodsCard goodsDetailToCard(CYZSGoodsDetail goodsDetail) {
        CYZSGoodsCard cyzsGoodsCard = new CYZSGoodsCard();
        // A null source yields a card with empty lists, zero prices and counts, and -1 selection
        // indexes.
        if (goodsDetail == null) {
            return cyzsGoodsCard;
        }
        cyzsGoodsCard.goodSkus.clear();
        cyzsGoodsCard.skuColorSort.clear();
        cyzsGoodsCard.skuSizeSort.clear();
        // addAll copies element references, so the OrderSKU objects are shared with goodsDetail
        // and edits through the card reach the source.
        cyzsGoodsCard.goodSkus.addAll(goodsDetail.goodSkus);
        cyzsGoodsCard.skuColorSort.addAll(goodsDetail.skuColorSort);
        cyzsGoodsCard.skuSizeSort.addAll(goodsDetail.skuSizeSort);
        // goodsDetail.goods is dereferenced without a check, so it must be non-null whenever
        // goodsDetail is.
        cyzsGoodsCard.goodsBuyLimit = goodsDetail.goods.goodsBuyLimit;
        cyzsGoodsCard.goodsId = goodsDetail.goods.goodsId;
        cyzsGoodsCard.name = goodsDetail.goods.name;
        cyzsGoodsCard.image = goodsDetail.goods.image;
        cyzsGoodsCard.price = goodsDetail.goods.price;
        cyzsGoodsCard.originalPrice = goodsDetail.goods.originPrice;
        cyzsGoodsCard.futureGoods = goodsDetail.goods.futureGoods;
        cyzsGoodsCard.futureDays = goodsDetail.goods.futureDays;
        cyzsGoodsCard.futureGoodsShippingTip = goodsDetail.goods.futureGoodsShippingTip;
        cyzsGoodsCard.limitDiscount = goodsDetail.goods.timeLimitDiscount;
        cyzsGoodsCard.isOverseasShopping = goodsDetail.goods.isOverseasShopping;
        cyzsGoodsCard.overseasShoppingShippingTip = goodsDetail.goods.overseasShoppingShippingTip;
        return cyzsGoodsCard;
    }

    /**
     * 将GoodsDetailInfoModel的信息扫描到此Bean中方便传输
     */
    public static CYZSGoodsCard goodsDetailToCard(GoodsDetailInfoModel goodsDetail) {
        CYZSGoodsCard cyzsGoodsCard = new CYZSGoodsCard();
        if (goodsDetail == null) {
            return cyzsGoodsCard;
        }
        cyzsGoodsCard.goodSkus.clear();
        cyzsGoodsCard.skuColorSort.clear();
        cyzsGoodsCard.skuSizeSort.clear();
        // getGoodsSku overwrites goodsId on the model's own SKUs before they are added here.
        cyzsGoodsCard.goodSkus.addAll(getGoodsSku(goodsDetail));
        cyzsGoodsCard.skuColorSort.addAll(goodsDetail.colors);
        cyzsGoodsCard.skuSizeSort.addAll(goodsDetail.sizes);
        cyzsGoodsCard.goodsBuyLimit = goodsDetail.goodsBuyLimit;
        cyzsGoodsCard.goodsId = goodsDetail.getGoodsId();
        cyzsGoodsCard.name = goodsDetail.name;
        cyzsGoodsCard.image = goodsDetail.image;
        cyzsGoodsCard.price = goodsDetail.price;
        cyzsGoodsCard.originalPrice = goodsDetail.originPrice;
        cyzsGoodsCard.futureGoods = goodsDetail.futureGoods;
        cyzsGoodsCard.futureDays = goodsDetail.futureDays;
        cyzsGoodsCard.futureGoodsShippingTip = goodsDetail.futureGoodsShippingTip;
        cyzsGoodsCard.limitDiscount = goodsDetail.timeLimitDiscount;
        cyzsGoodsCard.isOverseasShopping = goodsDetail.isOverseasShopping();
        cyzsGoodsCard.overseasShoppingShippingTip = goodsDetail.overseasShoppingShippingTip;
        return cyzsGoodsCard;
    }

    /**
     * 将CartRecommendGoodsModel的信息扫描到此Bean中方便传输
     */
    public static CYZSGoodsCard cartRecommendGoodsToCart(CartRecommendGoodsModel goodsDetail) {
        CYZSGoodsCard cyzsGoodsCard = new CYZSGoodsCard();
        if (goodsDetail == null) {
            return cyzsGoodsCard;
        }
        cyzsGoodsCard.goodSkus.clear();
        cyzsGoodsCard.skuColorSort.clear();
        cyzsGoodsCard.skuSizeSort.clear();
        // Unlike the detail factories, this one leaves futureGoods false, futureDays 0,
        // limitDiscount null and the shipping tips null.
        cyzsGoodsCard.goodSkus.addAll(getCartRecommendGoodsSku(goodsDetail));
        cyzsGoodsCard.skuColorSort.addAll(goodsDetail.getColors());
        cyzsGoodsCard.skuSizeSort.addAll(goodsDetail.getSizes());
        cyzsGoodsCard.goodsId = goodsDetail.getGoodsId();
        cyzsGoodsCard.name = goodsDetail.getName();
        cyzsGoodsCard.image = goodsDetail.getImage();
        cyzsGoodsCard.price = goodsDetail.getPrice();
        cyzsGoodsCard.originalPrice = goodsDetail.getOriginalPrice();
        // The model supplies no purchase limit, so a fixed 10 is used.
        cyzsGoodsCard.goodsBuyLimit = 10;//这里为购物车推荐商品设置为10
        return cyzsGoodsCard;
    }

    /**
     * Writes the model's goods id into each SKU in place and returns the model's list itself, not
     * a new list. getSku() is called on every pass, so it must keep returning the same list.
     */
    private static List<OrderSKU> getCartRecommendGoodsSku(CartRecommendGoodsModel goodsDetail) {
        for (int i = 0; i < goodsDetail.getSku().size(); i++) {
            OrderSKU orderSKU = goodsDetail.getSku().get(i);
            orderSKU.goodsId = goodsDetail.getGoodsId();
        }
        return goodsDetail.getSku();
    }

    /**
     * Same in-place stamping as the cart helper, applied to the detail model's sku list. That list
     * is returned directly.
     */
    private static List<OrderSKU> getGoodsSku(GoodsDetailInfoModel goodsDetail) {
        for (int i = 0; i < goodsDetail.sku.size(); i++) {
            OrderSKU orderSKU = goodsDetail.sku.get(i);
            orderSKU.goodsId = goodsDetail.getGoodsId();
        }
        return goodsDetail.sku;
    }

    /**
     * 将Order中的信息扫描到此Bean中方便传输并且同步
     */
    public void orderToDataInCard(OrderSKU order) {
        if (order == null) {
            return;
        }
        goodsId = order.goodsId;
        name = order.name;
        count = order.count;
        stock = order.stock;
        color = order.color;
        size = order.size;
        image = order.image;
        price = order.price;
        originalPrice = order.originalPrice;
        futureGoods = order.futureGoods;
        futureDays = order.futureDays;
        limitDiscount = order.limitDiscount;
        refundStatus = order.refundStatus;
    }

    /**
     * 将从接口获取的SKU、颜色和尺码节点转换为当前Bean对象
     */
    public static CYZSGoodsCard parseToObj(JSONObject jsonObject) {
        CYZSGoodsCard cyzsGoodsCard = new CYZSGoodsCard();
        // Read before the SKU loop because each SKU may fall back to it; an absent key gives 0.
        cyzsGoodsCard.goodsBuyLimit = jsonObject.optInt("goodsBuyLimit");
        if (jsonObject.optJSONObject("sku") != null) {
            JSONObject skuObj = jsonObject.optJSONObject("sku");
            List<String> keys = CollectionUtils.toList(skuObj.keys());
            for (String key : keys) {
                // Every value under "sku" must be a JSON object, or the cast throws
                // ClassCastException.
                JSONObject skuSubObj = (JSONObject) skuObj.opt(key);
                OrderSKU sku = OrderSKU.parseObjectFromJSON(skuSubObj);
                // A SKU limit of 0 inherits the card limit: with a card limit of 5, a SKU with 0
                // gets 5, while a SKU with 3 keeps 3. If the card limit is also 0, the SKU stays
                // 0.
                if (sku.goodsBuyLimit == 0) {
                    sku.goodsBuyLimit = cyzsGoodsCard.goodsBuyLimit;
                }
                cyzsGoodsCard.goodSkus.add(sku);
            }
        }
        // A missing "colors" or "sizes" node, or one that is not an object, leaves that list
        // empty.
        if (jsonObject.optJSONObject("colors") != null) {
            JSONObject colorsObj = jsonObject.optJSONObject("colors");
            List<String> keys = CollectionUtils.toList(colorsObj.keys());
            for (String key : keys) {
                // optString converts a non-string value to its text form before it is added to the
                // list.
                String value = colorsObj.optString(key);
                if (value != null) {
                    cyzsGoodsCard.skuColorSort.add(value);
                }
            }
        }
        if (jsonObject.optJSONObject("sizes") != null) {
            JSONObject sizesObj = jsonObject.optJSONObject("sizes");
            List<String> keys = CollectionUtils.toList(sizesObj.keys());
            for (String key : keys) {
                String value = sizesObj.optString(key);
                if (value != null) {
                    cyzsGoodsCard.skuSizeSort.add(value);
                }
            }
        }
        return cyzsGoodsCard;
    }
}
