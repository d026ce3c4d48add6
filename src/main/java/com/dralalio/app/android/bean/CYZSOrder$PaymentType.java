/*
 * Describes one payment option with a numeric type, an image string and a default flag, built
 * either from JSON or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order (int, string, then byte) for a round trip to work.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CYZSOrder$PaymentType implements Parcelable {

    public int paymentType;
    public String image;
    public boolean isDefault;

    public CYZSOrder$PaymentType() {
    }

    protected CYZSOrder$PaymentType(Parcel in) {
        paymentType = in.readInt();
        image = in.readString();
        // The boolean travels as a single byte written as 1 for true, and any nonzero byte reads
        // back as true.
        isDefault = in.readByte() != 0;
    }

    public static final Creator<CYZSOrder$PaymentType> CREATOR = new CYZSOrderPaymentTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paymentType);
        dest.writeString(image);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public static CYZSOrder$PaymentType parseObjectFromJson(JSONObject json) {
        CYZSOrder$PaymentType paymentType;
        if (null == json) {
            paymentType = null;
        } else {
            paymentType = new CYZSOrder$PaymentType();
            paymentType.paymentType = json.optInt("paymentType");
            paymentType.image = json.optString("image");
            // isDefault is read as a number, so only 1 marks the default option.
            paymentType.isDefault = json.optInt("isDefault") == 1 ? true : false;
        }

        return paymentType;
    }

}
