/*
 * Goods item carried in a chat message: fromJson builds it from a JSON object, and the Parcelable
 * methods let it pass between Android components, with ChatGoodsCreator calling the Parcel
 * constructor below.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

public class ChatGoods implements Parcelable {

    /**
     * Android looks up the static field named CREATOR to rebuild instances from a Parcel.
     */
    public static Parcelable.Creator<ChatGoods> CREATOR = new ChatGoodsCreator();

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
     * Returns null for a null object; missing keys fall back to org.json defaults: 0 for goodsId,
     * an empty string for text fields and NaN for both prices.
     */
    public static ChatGoods fromJson(JSONObject jsonObject){
        ChatGoods goods = null;
        if(jsonObject != null){
            goods = new ChatGoods();
            goods.goodsId = jsonObject.optInt("goodsId");
            goods.image = CYZSImage.parseObjectFromJSON(jsonObject.optJSONObject("image"));
            goods.name = jsonObject.optString("name");
            goods.price = jsonObject.optDouble("price");
            goods.originalPrice = jsonObject.optDouble("originalPrice");
            goods.link = jsonObject.optString("link");
            goods.subCategory = jsonObject.optString("subCategory");
        }
        return goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them; a change must be made
        // in both places.
        dest.writeInt(this.goodsId);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.link);
        dest.writeString(this.subCategory);
    }

    ChatGoods(Parcel in) {
        this.goodsId = in.readInt();
        this.name = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.link = in.readString();
        this.subCategory = in.readString();
    }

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
