/*
 * Holds one order entry of a chat, filled from a server JSON object by fromJson or read back from
 * a Parcel through CREATOR and the package-private constructor. The parcel order is string,
 * double, int, int, string, and writeToParcel and the Parcel constructor must keep it in step.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSImage;

import java.util.List;

import org.json.JSONObject;

/**
 * 聊天条目 -- 订单
 */
public class ChatOrder implements Parcelable{
    public String orderId;

    public double price;

    public int createTime;

    public int status;

    public String link;

    public List<CYZSImage> images;

    public ChatOrder() {}

    /**
     * Null input gives null; missing keys give an empty orderId or link, 0 for createTime and
     * status, and NaN for price, following org.json defaults.
     */
    public static ChatOrder fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ChatOrder order = new ChatOrder();

        order.orderId = json.optString("orderId");
        order.price = json.optDouble("price");
        order.createTime = json.optInt("createTime");
        order.status = json.optInt("status");
        order.link = json.optString("link");
        order.images = CYZSImage.parseListFromJSON(json.optJSONObject("images"));

        return order;
    }

    /**
     * Found by name when Android unparcels a ChatOrder; ChatOrderCreator does the construction.
     */
    public static Creator<ChatOrder> CREATOR = new ChatOrderCreator();

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out,int flags){
        out.writeString(orderId);
        out.writeDouble(price);
        out.writeInt(createTime);
        out.writeInt(status);
        out.writeString(link);
    }

    ChatOrder(Parcel in){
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
