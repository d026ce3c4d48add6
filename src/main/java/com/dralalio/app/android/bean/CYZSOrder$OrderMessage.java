/*
 * Carries a business user id and a message through an Android Parcel. The Parcel constructor reads
 * the two strings in the same order that writeToParcel writes them, and the separate creator class
 * builds instances through that constructor.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CYZSOrder$OrderMessage implements Parcelable {

    public String businessUserId;
    public String mMessage;

    public CYZSOrder$OrderMessage() {
    }

    CYZSOrder$OrderMessage(Parcel in) {
        businessUserId = in.readString();
        mMessage = in.readString();
    }

    public static final Creator<CYZSOrder$OrderMessage> CREATOR = new CYZSOrderOrderMessageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessUserId);
        dest.writeString(mMessage);
    }
}
