/*
 * Recreates payment options from a Parcel through their protected Parcel constructor, which this
 * class can reach because both share a package, and allocates arrays of them.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CYZSOrderPaymentTypeCreator implements Parcelable.Creator<CYZSOrder$PaymentType> {
    @Override
    public CYZSOrder$PaymentType createFromParcel(Parcel source) {
        return new CYZSOrder$PaymentType(source);
    }

    @Override
    public CYZSOrder$PaymentType[] newArray(int size) {
        return new CYZSOrder$PaymentType[size];
    }
}
