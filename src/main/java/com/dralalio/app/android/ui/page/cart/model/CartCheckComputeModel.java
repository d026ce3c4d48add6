/*
 * Holds the price data returned after the cart's selection changes: whether the multi-select task
 * is confirmed, the promotion text lines and the new goods total. Gson fills the fields by the
 * JSON keys in each annotation.
 */
package com.dralalio.app.android.ui.page.cart.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 购物车-选择状态改变，计算价格数据类
 */
public class CartCheckComputeModel extends CYZSModel {
    // 是否多选任务完成
    @SerializedName("isConfirm")
    private boolean isConfirm;

    // 促销信息
    @SerializedName("promotionList")
    private List<String> promotionList;

    // 新商品总金额
    @SerializedName("totalPrice")
    private double totalPrice;

    public boolean isConfirm() {
        return isConfirm;
    }

    public List<String> getPromotionList() {
        return promotionList;
    }

    /**
     * The total arrives as a double from the JSON, so it keeps floating-point rounding, and it
     * reads 0.0 when the field is absent.
     */
    public double getTotalPrice() {
        return totalPrice;
    }
}
