/*
 * Holds one goods entry of a chat, built either from a server JSON object by fromJson or from a
 * Parcel by the package-private constructor through CREATOR. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, since a Parcel is read back by position.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

/**
 * 聊天条目 -- 商品
 */
public class ChatGoods implements Parcelable{
    public int goodsId;

    public CYZSImage image;

    public String name;

    public double price;

    public double originalPrice;

    public String link;

    public String subCategory;

    public ChatGoods() {}

    /**
     * Returns null for a null object; missing keys fall back to org.json defaults, so goodsId
     * becomes 0, the strings become empty and both prices become NaN.
     */
    public static ChatGoods fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ChatGoods chatGoods = new ChatGoods();

        chatGoods.goodsId = json.optInt("goodsId");
        chatGoods.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        chatGoods.name = json.optString("name");
        chatGoods.price = json.optDouble("price");
        chatGoods.originalPrice = json.optDouble("originalPrice");
        chatGoods.link = json.optString("link");
        chatGoods.subCategory = json.optString("subCategory");

        return chatGoods;
    }

    /**
     * Android looks up this static field by name when unparceling; ChatGoodsCreator builds each
     * instance with the Parcel constructor.
     */
    public static Creator<ChatGoods> CREATOR = new ChatGoodsCreator();

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags){
        out.writeInt(goodsId);
        out.writeString(name);
        out.writeDouble(price);
        out.writeDouble(originalPrice);
        out.writeString(link);
        out.writeString(subCategory);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: int, string, two doubles, two strings;
     * reordering either side shifts every later value.
     */
    ChatGoods(Parcel in){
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
