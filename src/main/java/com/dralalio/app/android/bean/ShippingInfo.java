/*
 * Holds one shipping address parsed from server JSON. The province, city and county names are not
 * read from the JSON: they are looked up in LocationDb by their numeric ids. parseListFromJSON
 * first makes sure location rows exist, calling LocationUtils.loadLocationsFromAssets when none
 * are found, and only then calls parseObjectFromJSON for each entry so that the lookups have data.
 * writeToParcel and CREATOR must keep one shared field order. equals and hashCode use only id,
 * while equalsAll compares the editable address content.
 */
package com.dralalio.app.android.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dralalio.app.android.db.LocationDb;
import com.dralalio.app.android.utils.LocationUtils;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShippingInfo implements Parcelable {

    public String id;
    public String address;
    public String name;
    public String phone;
    public String zipCode;
    public String province;
    public String city;
    public String county;
    /**
     * optInt yields 0 for a missing id, and the name lookup below is still run with that 0.
     */
    public int provinceId;
    public int cityId;
    public int countyId;
    public boolean isDefault;

    /**
     * Never read from JSON, only set locally, but it still travels through the Parcel.
     */
    public boolean isSelected;

    /**
     * Not part of the parcel layout, so an instance rebuilt by CREATOR has this field null.
     */
    public String shippingPriceTip;

    public static ShippingInfo parseObjectFromJSON(final JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        ShippingInfo info = new ShippingInfo();

        // optString gives "" rather than null for a missing key, so parsed ids are never null.
        info.id = jsonObject.optString("id");
        info.address = jsonObject.optString("address");
        info.name = jsonObject.optString("name");
        info.phone = jsonObject.optString("phone");
        info.zipCode = jsonObject.optString("zipCode");
        info.provinceId = jsonObject.optInt("provinceId");
        info.cityId = jsonObject.optInt("cityId");
        info.countyId = jsonObject.optInt("countyId");
        info.isDefault = jsonObject.optBoolean("isDefault");
        info.shippingPriceTip = jsonObject.optString("shippingPriceTip");
        // A direct call depends on the location rows already being in the database;
        // parseListFromJSON checks for them before it parses.
        info.province = LocationDb.queryNameById(info.provinceId);
        info.city = LocationDb.queryNameById(info.cityId);
        info.county = LocationDb.queryNameById(info.countyId);

        return info;

    }

    public static List<ShippingInfo> parseListFromJSON(final Context context, final JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        // 如果检测到没有地址数据，自动读取assets下的地址文件、写入数据库，以便后面的解析
        List<CYZSLocation> locations = LocationDb.queryByType(2);
        // A null result and an empty one both count as no location data; the load runs once,
        // before any entry is parsed.
        if (locations == null || locations.size() == 0) {
            LocationUtils.loadLocationsFromAssets(context);
        }

        List<ShippingInfo> list = new ArrayList<>();
        // Entries whose value is not an object come back null from optJSONObject and are skipped
        // below, so the list can be shorter than the key count.
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys) {

            ShippingInfo info = parseObjectFromJSON(jsonObject.optJSONObject(key));
            if (info == null) {
                continue;
            }

            list.add(info);
        }

        return list;

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {

        // The order of these writes is the wire format; createFromParcel must read the same types
        // in the same order.
        parcel.writeString(id);
        parcel.writeString(address);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(zipCode);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(county);
        parcel.writeInt(provinceId);
        parcel.writeInt(cityId);
        parcel.writeInt(countyId);
        // Each boolean is packed into one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isDefault ? 1 : 0));
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<ShippingInfo> CREATOR = new Creator<ShippingInfo>() {

        public ShippingInfo createFromParcel(Parcel parcel) {

            ShippingInfo info = new ShippingInfo();

            info.id = parcel.readString();
            info.address = parcel.readString();
            info.name = parcel.readString();
            info.phone = parcel.readString();
            info.zipCode = parcel.readString();
            info.province = parcel.readString();
            info.city = parcel.readString();
            info.county = parcel.readString();
            info.provinceId = parcel.readInt();
            info.cityId = parcel.readInt();
            info.countyId = parcel.readInt();
            // Any non-zero byte reads as true.
            info.isDefault = parcel.readByte() == 0 ? false : true;
            info.isSelected = parcel.readByte() == 0 ? false : true;

            return info;

        }

        public ShippingInfo[] newArray(int i) {
            return new ShippingInfo[i];
        }

    };

    /**
     * Two addresses are equal when their ids match under TextUtils.equals, which also treats two
     * null ids as equal; hashCode below agrees by hashing only id.
     */
    @Override
    public boolean equals(Object o) {

        if (!(o instanceof ShippingInfo)) {
            return false;
        }

        ShippingInfo another = (ShippingInfo) o;

        return TextUtils.equals(id, another.id);

    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Compares what the user can edit and ignores id, isDefault, isSelected and the names, which
     * derive from the ids. Two records with different ids but the same fields return true.
     */
    public boolean equalsAll(ShippingInfo another) {
        if (another == null)
            return false;

        return TextUtils.equals(address, another.address)
                && TextUtils.equals(name, another.name)
                && TextUtils.equals(phone, another.phone)
                && TextUtils.equals(zipCode, another.zipCode)
                && provinceId == another.provinceId
                && cityId == another.cityId
                && countyId == another.countyId;
    }

}
