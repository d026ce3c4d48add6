/*
 * Carries one coupon sent in a chat message, built either from a JSON object or from a Parcel.
 * parseToObject fills the eight fields from JSON. writeToParcel and the Parcel constructor move
 * the same eight fields in one fixed order, so the two must change together.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Coupon sent in a feedback (customer service) message. status uses the Coupon bits: 1 can be
 * taken, 2 taken, 4 gone, 8 not started, 16 expired. type 0 has no threshold.
 */
public class ChatCoupon implements Parcelable {

    public static Parcelable.Creator<ChatCoupon> CREATOR = new ChatCouponCreator();

    public int couponId;

    public String title;

    public int value;

    public int threshold;

    public int type;

    public int status;

    public int startTime;

    public int endTime;

    public ChatCoupon() {
    }

    /**
     * Returns null for a null object. A missing numeric key reads as 0, and a missing title takes
     * optString's default rather than null.
     */
    public static ChatCoupon parseToObject(JSONObject jsonObject) {
        ChatCoupon coupon = null;
        if (jsonObject != null) {
            coupon = new ChatCoupon();
            coupon.couponId = jsonObject.optInt("couponId");
            coupon.title = jsonObject.optString("title");
            coupon.value = jsonObject.optInt("value");
            coupon.threshold = jsonObject.optInt("threshold");
            coupon.type = jsonObject.optInt("type");
            coupon.status = jsonObject.optInt("status");
            coupon.startTime = jsonObject.optInt("startTime");
            coupon.endTime = jsonObject.optInt("endTime");
        }
        return coupon;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as ChatCoupon(Parcel).
        dest.writeInt(this.couponId);
        dest.writeString(this.title);
        dest.writeInt(this.value);
        dest.writeInt(this.threshold);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
    }

    /**
     * Reads back in writeToParcel's order. Moving one read alone shifts every later value, so
     * title would be taken from the wrong slot.
     */
    ChatCoupon(Parcel in) {
        this.couponId = in.readInt();
        this.title = in.readString();
        this.value = in.readInt();
        this.threshold = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
    }
}
