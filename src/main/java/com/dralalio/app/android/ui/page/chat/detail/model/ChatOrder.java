/*
 * Order summary carried in a chat message, built from JSON by fromJson and passed between Android
 * components as a Parcelable through ChatOrderCreator.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

import org.json.JSONObject;

public class ChatOrder implements Parcelable {

    public static Parcelable.Creator<ChatOrder> CREATOR = new ChatOrderCreator();

    public String orderId;

    public double price;

    public int createTime;

    public int status;

    public String link;

    public List<CYZSImage> images;

    public ChatOrder() {
    }

    /**
     * Returns null for null input; missing keys give empty strings, 0 for createTime and status,
     * and NaN for price, while images are parsed from the JSON object under images.
     */
    public static ChatOrder fromJson(JSONObject jsonObject){
        ChatOrder order = null;
        if(jsonObject != null){
            order = new ChatOrder();
            order.orderId = jsonObject.optString("orderId");
            order.price = jsonObject.optDouble("price");
            order.createTime = jsonObject.optInt("createTime");
            order.status = jsonObject.optInt("status");
            order.link = jsonObject.optString("link");
            order.images = CYZSImage.parseListFromJSON(jsonObject.optJSONObject("images"));
        }
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly; changing one means
        // changing both.
        dest.writeString(this.orderId);
        dest.writeDouble(this.price);
        dest.writeInt(this.createTime);
        dest.writeInt(this.status);
        dest.writeString(this.link);
    }

    ChatOrder(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readDouble();
        this.createTime = in.readInt();
        this.status = in.readInt();
        this.link = in.readString();
    }

    @Override
    public String toString() {
        return "ChatOrder{" +
                "orderId='" + orderId + '\'' +
                ", price=" + price +
                ", createTime=" + createTime +
                ", status=" + status +
                ", link='" + link + '\'' +
                ", images=" + images +
                '}';
    }
}
