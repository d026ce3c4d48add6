/*
 * Holds one goods card for the feedback chat, built either from server JSON by parseToObject or
 * from a Parcel through ChatGoodsCreator. parseToObject fills every field, including image.
 * writeToParcel and the Parcel constructor carry goodsId, name, price, originalPrice, link and
 * subCategory, in that same order on both sides.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

public class ChatGoods implements Parcelable {

    public int goodsId;


    public CYZSImage image;


    public String name;


    public double price;


    public double originalPrice;


    public String link;

    public String subCategory;


    public ChatGoods() {
    }


    /**
     * Null JSON gives null. Missing keys take the org.json opt defaults: 0 for goodsId, NaN for
     * price and originalPrice, and empty strings for name, link and subCategory.
     */
    public static ChatGoods parseToObject(JSONObject json) {
        ChatGoods model;
        if (json == null) {
            model = null;
        } else {
            model = new ChatGoods();
            model.goodsId = json.optInt("goodsId");
            model.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
            model.name = json.optString("name");
            model.price = json.optDouble("price");
            model.originalPrice = json.optDouble("originalPrice");
            model.link = json.optString("link");
            model.subCategory = json.optString("subCategory");
        }

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, string, double, double, string, string and must match the reads in
        // ChatGoods(Parcel). A new field has to go in at the same position in both.
        dest.writeInt(this.goodsId);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.link);
        dest.writeString(this.subCategory);
    }

    /**
     * Package-private. ChatGoodsCreator calls it, and it reads the values in the order
     * writeToParcel wrote them.
     */
    ChatGoods(Parcel in) {
        this.goodsId = in.readInt();
        this.name = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.link = in.readString();
        this.subCategory = in.readString();
    }

    /**
     * The Android framework finds this static field by its name when it unmarshals a ChatGoods.
     */
    public static Parcelable.Creator<ChatGoods> CREATOR = new ChatGoodsCreator();


    @Override
    public String toString() {
        return "ChatGoods{" +
                "goodsId=" + goodsId +
                ", image=" + image +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", originalPrice=" + originalPrice +
                ", link='" + link + '\'' +
                ", subCategory='" + subCategory + '\'' +
                '}';
    }
}
