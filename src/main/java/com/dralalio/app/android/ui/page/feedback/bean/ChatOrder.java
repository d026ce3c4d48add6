/*
 * Holds one order card for the feedback chat, parsed from server JSON or rebuilt from a Parcel
 * through ChatOrderCreator. parseToObject fills all six fields. The Parcel pair carries orderId,
 * price, createTime, status and link, written and read in that same order.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

import org.json.JSONObject;

public class ChatOrder implements Parcelable {

    public String orderId;

    public double price;

    public int createTime;

    public int status;

    public String link;

    public List<CYZSImage> images;

    public ChatOrder() {
    }

    /**
     * Null JSON gives null. Missing keys become empty strings for orderId and link, NaN for price,
     * and 0 for createTime and status.
     */
    public static ChatOrder parseToObject(JSONObject json) {
        ChatOrder model;
        if (json == null) {
            model = null;
        } else {
            model = new ChatOrder();
            model.orderId = json.optString("orderId");
            model.price = json.optDouble("price");
            model.createTime = json.optInt("createTime");
            model.status = json.optInt("status");
            model.link = json.optString("link");
            model.images = CYZSImage.parseListFromJSON(json.optJSONObject("images"));
        }

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is string, double, int, int, string, and it must stay in step with
        // ChatOrder(Parcel).
        dest.writeString(this.orderId);
        dest.writeDouble(this.price);
        dest.writeInt(this.createTime);
        dest.writeInt(this.status);
        dest.writeString(this.link);
    }

    /**
     * Package-private. ChatOrderCreator calls it to read the fields back in writeToParcel's order.
     */
    ChatOrder(Parcel in) {
        this.orderId = in.readString();
        this.price = in.readDouble();
        this.createTime = in.readInt();
        this.status = in.readInt();
        this.link = in.readString();
    }

    /**
     * The framework finds this field by its name when a ChatOrder is unmarshalled.
     */
    public static Parcelable.Creator<ChatOrder> CREATOR = new ChatOrderCreator();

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
