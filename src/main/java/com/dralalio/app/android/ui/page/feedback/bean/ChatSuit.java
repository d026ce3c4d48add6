/*
 * Holds one suit card for the feedback chat, parsed from server JSON or rebuilt from a Parcel
 * through ChatSuitCreator. parseToObject fills all eight fields, including image. The Parcel pair
 * carries the other seven fields in matching order.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

public class ChatSuit implements Parcelable {

    public String userId;

    public int suitId;

    public String content;

    public CYZSImage image;

    public double price;

    public double originalPrice;

    public String link;

    public int goodsCount;


    public ChatSuit() {
    }


    /**
     * Null JSON gives null. Otherwise each missing key takes its opt default: 0, NaN or an empty
     * string according to the field type.
     */
    public static ChatSuit parseToObject(JSONObject json) {
        ChatSuit model;
        if (json == null) {
            model = null;
        } else {
            model = new ChatSuit();
            // userId is read as an int and then turned into a decimal string. For example,
            // {"userId":42} gives "42", while a missing or non-numeric key gives "0", never an
            // empty string.
            model.userId = json.optInt("userId") + "";
            model.suitId = json.optInt("suitId");
            model.content = json.optString("content");
            model.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
            model.price = json.optDouble("price");
            model.originalPrice = json.optDouble("originalPrice");
            model.link = json.optString("link");
            model.goodsCount = json.optInt("goodsCount");
        }

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, int, string, double, double, string, int. ChatSuit(Parcel) must read
        // the same sequence.
        dest.writeString(this.userId);
        dest.writeInt(this.suitId);
        dest.writeString(this.content);
        dest.writeDouble(this.price);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.link);
        dest.writeInt(this.goodsCount);
    }

    /**
     * Package-private and called by ChatSuitCreator.
     */
    ChatSuit(Parcel in) {
        this.userId = in.readString();
        this.suitId = in.readInt();
        this.content = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.link = in.readString();
        this.goodsCount = in.readInt();
    }

    /**
     * The framework finds this field by its name to unmarshal a ChatSuit.
     */
    public static Parcelable.Creator<ChatSuit> CREATOR = new ChatSuitCreator();

}
