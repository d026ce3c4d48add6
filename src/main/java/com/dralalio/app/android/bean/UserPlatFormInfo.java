/*
 * Carries a user's third-party platform login data, filled from JSON by parseToObject or rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor must move the same fields in the same
 * order, and CREATOR connects that constructor to Android's unparceling.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 第三方登陆后的用户数据
 */
public class UserPlatFormInfo  implements Parcelable{
    public int userId;
    public String pfuserId;  //三方平台唯一id
    public int platform;
    public String accessToken;
    public String tokenSecret;
    public int expire;

    /**
     * Reads int, string, int, string, string, int, matching writeToParcel. Any added field must be
     * read here in the same position it is written.
     */
    UserPlatFormInfo(Parcel in) {
        this.userId = in.readInt();
        this.pfuserId = in.readString();
        this.platform = in.readInt();
        this.accessToken = in.readString();
        this.tokenSecret = in.readString();
        this.expire = in.readInt();
    }


    public UserPlatFormInfo() {

    }

    /**
     * json解析成对象
     * @param data 待解析的json数据
     * @return 解析后的对象
     */
    public static UserPlatFormInfo parseToObject(JSONObject data) {
        UserPlatFormInfo result;
        // Null input gives null; absent keys become 0 for the ints and empty strings for the rest.
        if(data == null) {
            return null;
        }else {
            result = new UserPlatFormInfo();
            result.userId = data.optInt("userId");
            result.pfuserId = data.optString("pfuserId");
            result.platform = data.optInt("platform");
            result.accessToken = data.optString("accessToken");
            result.tokenSecret = data.optString("tokenSecret");
            result.expire = data.optInt("expire");
            return result;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserPlatFormInfo{");
        sb.append("userId=").append(userId);
        sb.append(", pfuserId='").append(pfuserId).append('\'');
        sb.append(", platform=").append(platform);
        sb.append(", accessToken='").append(accessToken).append('\'');
        sb.append(", tokenSecret='").append(tokenSecret).append('\'');
        sb.append(", expire=").append(expire);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of them
     * when unparceling.
     */
    public static Parcelable.Creator<UserPlatFormInfo> CREATOR = new Creator<UserPlatFormInfo>() {

        @Override
        public UserPlatFormInfo[] newArray(int size) {
            return new UserPlatFormInfo[size];
        }

        @Override
        public UserPlatFormInfo createFromParcel(Parcel in) {
            return new UserPlatFormInfo(in);
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The Parcel constructor reads back in exactly this sequence, so reordering either side
        // scrambles every later field.
        out.writeInt(this.userId);
        out.writeString(this.pfuserId);
        out.writeInt(this.platform);
        out.writeString(this.accessToken);
        out.writeString(this.tokenSecret);
        out.writeInt(this.expire);

    }


}
