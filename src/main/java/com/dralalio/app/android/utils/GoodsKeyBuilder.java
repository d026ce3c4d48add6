/*
 * Builds a comma-separated key for a goods item, preferring the goods' own source type and subtype
 * over the values the caller passes.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;

import java.util.ArrayList;

/**
 * 商品key生成
 */
public class GoodsKeyBuilder {

    public static ArrayList<String> keys = new ArrayList<>();

    /**
     * 生成goodsId的key
     *
     * @param goods goods
     * @param itemSourceType itemSourceType
     * @param itemSourceSubType itemSourceSubType
     * @return key
     */
    public static String buildGoodsKey(CYZSGoods goods, int itemSourceType, String itemSourceSubType) {
        // goods must be non-null. Example: a caller type of 3 with goods.sourceType 0 gives 3,
        // while goods.sourceType 5 gives 5.
        itemSourceType = pickNonZero(itemSourceType, goods.sourceType);
        itemSourceSubType = preferNonEmpty(itemSourceSubType, goods.sourceSubType);
        return joinKey(goods.goodsId, itemSourceType, itemSourceSubType, goods.ydCustom);
    }

    public static String joinKey(String goodsId, int itemSourceType, String srcSubType, String ydCustom) {
        // The field order differs from the parameter order. Example: id "g1", subtype "sub", a
        // null ydCustom and type 3 give "g1,sub,null,3".
        return goodsId + "," + srcSubType + "," + ydCustom + "," + itemSourceType;
    }

    public static int pickNonZero(int itemSourceType, int defautlSource) {
        return (defautlSource == 0) ? itemSourceType : defautlSource;
    }

    public static String preferNonEmpty(String subType, String defaultSub) {
        // defaultSub wins unless it is null or empty.
        return TextUtils.isEmpty(defaultSub) ? subType : defaultSub;
    }
}
