/*
 * Models a platform-wide coupon that is parsed from JSON and passed between components through a
 * Parcel. parseListFromJSON walks the keys of a JSON object whose values are coupon objects, calls
 * parseObjectFromJSON on each and keeps the non-null results. A null input gives a null list
 * rather than an empty one. The Parcel constructor and writeToParcel share one fixed field order.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSOrder$PlatformDiscount implements Parcelable {

    public String couponId;
    public int type;
    public double price;
    public int reachPrice;
    public int favorablePrice;
    public boolean isAvailable;
    public boolean isSelected;
    /**
     * parseObjectFromJSON never fills this field, so a parsed coupon carries null here; the value
     * is still written to the parcel and read back.
     */
    public String toString;

    protected CYZSOrder$PlatformDiscount() {
    }

    protected CYZSOrder$PlatformDiscount(Parcel in) {
        couponId = in.readString();
        type = in.readInt();
        price = in.readDouble();
        reachPrice = in.readInt();
        favorablePrice = in.readInt();
        // Booleans are stored as bytes. These reads must stay at the same positions as the writes
        // in writeToParcel, or every later field shifts.
        isAvailable = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        toString = in.readString();
    }

    public static final Creator<CYZSOrder$PlatformDiscount> CREATOR = new CYZSOrderPlatformDiscountCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeInt(type);
        dest.writeDouble(price);
        dest.writeInt(reachPrice);
        dest.writeInt(favorablePrice);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(toString);
    }

    public static CYZSOrder$PlatformDiscount parseObjectFromJSON(JSONObject json) {
        CYZSOrder$PlatformDiscount discount;
        if (null == json) {
            discount = null;
        } else {
            discount = new CYZSOrder$PlatformDiscount();
            discount.couponId = json.optString("couponId");
            discount.type = json.optInt("type");
            // price is a double read without a default, so an absent key gives NaN. favorablePrice
            // below reads the same key as an int, which truncates a fraction: 12.5 becomes 12.
            discount.price = json.optDouble("price");
            discount.reachPrice = json.optInt("reachPrice");
            discount.favorablePrice = json.optInt("price");
            discount.isAvailable = json.optBoolean("isAvailable");
            discount.isSelected = json.optBoolean("isSelected");

        }
        return discount;
    }

    public static List<CYZSOrder$PlatformDiscount> parseListFromJSON(JSONObject json) {
        List<CYZSOrder$PlatformDiscount> list;
        if (null == json) {
            list = null;
        } else {
            list = new ArrayList<CYZSOrder$PlatformDiscount>();
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSOrder$PlatformDiscount discount = CYZSOrder$PlatformDiscount.parseObjectFromJSON(json.optJSONObject(key));
                if (null != discount) {
                    list.add(discount);
                }
            }
        }
        return list;
    }
}
