/*
 * Holds one suit entry of a chat, filled from a server JSON object by fromJson or restored from a
 * Parcel via CREATOR and the package-private constructor. Both parcel methods handle the fields in
 * one fixed order, which must stay matched on both sides.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

/**
 * 聊天条目 -- 搭配
 */
public class ChatSuit implements Parcelable{
    public String userId;

    public int suitId;

    public String content;

    public CYZSImage image;

    public double price;

    public double originalPrice;

    public String link;

    public int goodsCount;

    public ChatSuit() {}

    public static ChatSuit fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ChatSuit suit = new ChatSuit();

        // The JSON holds userId as a number and it is stored as decimal text, so 42 becomes "42"
        // and a missing key becomes "0".
        suit.userId = json.optInt("userId") + "";
        suit.suitId = json.optInt("suitId");
        suit.content = json.optString("content");
        suit.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        // Missing prices come back as NaN from optDouble, not 0.
        suit.price = json.optDouble("price");
        suit.originalPrice = json.optDouble("originalPrice");
        suit.link = json.optString("link");
        suit.goodsCount = json.optInt("goodsCount");

        return suit;
    }

    public static Creator<ChatSuit> CREATOR = new ChatSuitCreator();

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags){
        out.writeString(userId);
        out.writeInt(suitId);
        out.writeString(content);
        out.writeDouble(price);
        out.writeDouble(originalPrice);
        out.writeString(link);
        out.writeInt(goodsCount);
    }

    /**
     * Mirrors writeToParcel: string, int, string, two doubles, string, int.
     */
    ChatSuit(Parcel in){
        this.userId = in.readString();
        this.suitId = in.readInt();
        this.content = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.link = in.readString();
        this.goodsCount = in.readInt();
    }
}
