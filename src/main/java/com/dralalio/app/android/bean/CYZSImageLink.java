/*
 * Image with one tappable district, parsed from JSON by parseToLink and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order (image, width, height, then the district), or reads misalign.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class CYZSImageLink implements Parcelable {

    public String image;
    public int width;
    public int height;
    public CYZSImageLinkDistrict imageDistrict;

    public static CYZSImageLink parseToLink(JSONObject json){
        if (json == null){
            return null;
        }
        CYZSImageLink imageLink = new CYZSImageLink();
        imageLink.image = json.optString("image");
        imageLink.width = json.optInt("width");
        imageLink.height = json.optInt("height");
        JSONObject districtJson = json.optJSONObject("button");
        // The district comes from the "button" object; when that is missing or not an object,
        // parseJsonToObj gets null and imageDistrict stays null.
        imageLink.imageDistrict = CYZSImageLinkDistrict.parseJsonToObj(districtJson);
        return imageLink;
    }

    public CYZSImageLink() {

    }

    protected CYZSImageLink(Parcel in) {
        image = in.readString();
        width = in.readInt();
        height = in.readInt();
        // Loads the nested district with its own class loader, matching writeParcelable in
        // writeToParcel.
        imageDistrict = in.readParcelable(CYZSImageLinkDistrict.class.getClassLoader());
    }

    public static final Creator<CYZSImageLink> CREATOR = new Creator<CYZSImageLink>() {
        @Override
        public CYZSImageLink createFromParcel(Parcel in) {
            return new CYZSImageLink(in);
        }

        @Override
        public CYZSImageLink[] newArray(int size) {
            return new CYZSImageLink[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(imageDistrict, flags);
    }

    //图片地址非空且宽高都不为0才可用
    public boolean isWHImageCanUse(){
        // Same rule as in CYZSImage: a non-empty URL and non-zero width and height, so 0x300
        // fails.
        return !(TextUtils.isEmpty(image) || width == 0 || height == 0);
    }
}
