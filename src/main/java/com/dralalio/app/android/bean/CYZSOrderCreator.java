/*
 * Lets Android rebuild orders from a Parcel through the order's Parcel constructor and allocate
 * typed arrays of orders.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CYZSOrderCreator implements Parcelable.Creator<CYZSOrder> {
    @Override
    public CYZSOrder createFromParcel(Parcel source) {
        return new CYZSOrder(source);
    }

    @Override
    public CYZSOrder[] newArray(int size) {
        return new CYZSOrder[size];
    }
}
