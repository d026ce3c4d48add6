/*
 * Holds a blogger's personal details as Gson reads them from JSON via @SerializedName. The class
 * has no setters, and its getters return the fields unchanged.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class BloggerModel extends CYZSModel {
    @SerializedName("brief")
    private String brief;
    @SerializedName("name")
    private String name;
    @SerializedName("identity")
    private String identity;


    /**
     * Kept as a raw int code.
     */
    @SerializedName("gender")
    private int gender;
    /**
     * age and birthday are separate response fields, and nothing here derives one from the other.
     */
    @SerializedName("age")
    private int age;
    /**
     * Read as an int, not a date object.
     */
    @SerializedName("birthday")
    private int birthday;
    @SerializedName("constellation")
    private String constellation;   //星座
    @SerializedName("location")
    private String location;
    @SerializedName("height")
    private int height;


    @SerializedName("iconCategory")
    private String iconCategory;

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getLocation() {
        return location;
    }

    public int getHeight() {
        return height;
    }

    public String getBrief() {
        return brief;
    }

    public String getIconCategory() {
        return iconCategory;
    }
}
