/*
 * Holds one group-buy record that Gson reads from JSON. The key in each SerializedName equals the
 * field name, so the response maps straight onto prices, counts, status, join flag and two images.
 * The getters and setters only read and write their field and do no checks. A key missing from the
 * JSON leaves the Java default: 0, false or null.
 */
package com.dralalio.app.android.ui.page.share.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public final class GroupBuyInfo extends CYZSModel {

    /**
     * Both prices are floats, so amounts with cents may not be exact. Format them for display
     * rather than testing them for equality.
     */
    @SerializedName("price")
    private float price;//拼购价

    @SerializedName("originalPrice")
    private float originalPrice;//原价

    @SerializedName("amount")
    private int amount;//参团人数

    @SerializedName("totalBuyer")
    private int totalBuyer;// 发起者数量

    /**
     * A raw int code with no mapping in this class. reason carries the text that goes with it.
     */
    @SerializedName("groupStatus")
    private int groupStatus;//拼团状态

    @SerializedName("reason")
    private String reason;//拼团状态描述

    @SerializedName("canJoinIn")
    private boolean canJoinIn;//是否可以加入拼团

    /**
     * Both images stay null when the response leaves them out, so check them before use.
     */
    @SerializedName("shareQrCode")
    private CYZSImage shareQrCode;//二维码

    @SerializedName("image")
    private CYZSImage image;//图片


    public final float getPrice() {
        return price;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final float getOriginalPrice() {
        return originalPrice;
    }

    public final void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final int getAmount() {
        return amount;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final int getTotalBuyer() {
        return totalBuyer;
    }

    public final void setTotalBuyer(int totalBuyer) {
        this.totalBuyer = totalBuyer;
    }

    public final int getGroupStatus() {
        return groupStatus;
    }

    public final void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public final String getReason() {
        return reason;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Gson fills the fields directly, so renaming this getter has no effect on parsing.
     */
    public final boolean getCanJoinIn() {
        return canJoinIn;
    }

    public final void setCanJoinIn(boolean canJoinIn) {
        this.canJoinIn = canJoinIn;
    }

    public final CYZSImage getShareQrCode() {
        return shareQrCode;
    }

    public final void setShareQrCode(CYZSImage shareQrCode) {
        this.shareQrCode = shareQrCode;
    }

    public final CYZSImage getImage() {
        return image;
    }

    public final void setImage(CYZSImage image) {
        this.image = image;
    }
}
