/*
 * Suit entry carried in a chat message, built from JSON by fromJson and passed between Android
 * components as a Parcelable through ChatSuitCreator.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import org.json.JSONObject;

public class ChatSuit implements Parcelable {

    public static Parcelable.Creator<ChatSuit> CREATOR = new ChatSuitCreator();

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
     * Returns null for null input; other missing keys give 0, empty strings or NaN for the two
     * prices.
     */
    public static ChatSuit fromJson(JSONObject jsonObject){
        ChatSuit chatSuit = null;
        if(jsonObject != null){
            chatSuit = new ChatSuit();
            // userId is read as an int and stored as text, so a missing or non-numeric value
            // becomes "0".
            chatSuit.userId = "" + (jsonObject.optInt("userId"));
            chatSuit.suitId = jsonObject.optInt("suitId");
            chatSuit.content = jsonObject.optString("content");
            chatSuit.image = CYZSImage.parseObjectFromJSON(jsonObject.optJSONObject("image"));
            chatSuit.price = jsonObject.optDouble("price");
            chatSuit.originalPrice = jsonObject.optDouble("originalPrice");
            chatSuit.link = jsonObject.optString("link");
            chatSuit.goodsCount = jsonObject.optInt("goodsCount");
        }
        return chatSuit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly; changing one means
        // changing both.
        dest.writeString(this.userId);
        dest.writeInt(this.suitId);
        dest.writeString(this.content);
        dest.writeDouble(this.price);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.link);
        dest.writeInt(this.goodsCount);
    }

    ChatSuit(Parcel in) {
        this.userId = in.readString();
        this.suitId = in.readInt();
        this.content = in.readString();
        this.price = in.readDouble();
        this.originalPrice = in.readDouble();
        this.link = in.readString();
        this.goodsCount = in.readInt();
    }


}
