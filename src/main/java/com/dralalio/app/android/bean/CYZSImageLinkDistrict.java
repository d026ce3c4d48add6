/*
 * Area of an image given by two coordinate pairs plus a link and a title, parsed from JSON and
 * carried as a Parcelable. The fields are written and read in the same order: x1, y1, x2, y2,
 * link, title. Changing one side alone breaks unparceling.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CYZSImageLinkDistrict implements Parcelable {
    public double x1;
    public double y1;
    public double x2;
    public double y2;
    public String link;//跳转的URL 地址
    public String title;//标题

    public static CYZSImageLinkDistrict parseJsonToObj(JSONObject json){
        if (json == null){
            return null;
        }
        CYZSImageLinkDistrict district = new CYZSImageLinkDistrict();
        // Missing or non-numeric coordinates fall back to 0, so an empty object gives both points
        // at 0,0.
        district.x1 = json.optDouble("x1",0);
        district.y1 = json.optDouble("y1",0);
        district.x2 = json.optDouble("x2",0);
        district.y2 = json.optDouble("y2",0);
        // link and title become "" rather than null when absent.
        district.link = json.optString("link");
        district.title = json.optString("title");
        return district;
    }

    public CYZSImageLinkDistrict() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected CYZSImageLinkDistrict(Parcel in) {
        x1 = in.readDouble();
        y1 = in.readDouble();
        x2 = in.readDouble();
        y2 = in.readDouble();
        link = in.readString();
        title = in.readString();
    }

    public static final Creator<CYZSImageLinkDistrict> CREATOR = new Creator<CYZSImageLinkDistrict>() {
        @Override
        public CYZSImageLinkDistrict createFromParcel(Parcel in) {
            return new CYZSImageLinkDistrict(in);
        }

        @Override
        public CYZSImageLinkDistrict[] newArray(int size) {
            return new CYZSImageLinkDistrict[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x1);
        dest.writeDouble(y1);
        dest.writeDouble(x2);
        dest.writeDouble(y2);
        dest.writeString(link);
        dest.writeString(title);
    }
}
