/*
 * Recreates platform coupons from a Parcel through their protected constructor, which this
 * same-package class can call, and allocates typed arrays for parcelled lists.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CYZSOrderPlatformDiscountCreator implements Parcelable.Creator<CYZSOrder$PlatformDiscount> {
    @Override
    public CYZSOrder$PlatformDiscount createFromParcel(Parcel source) {
        return new CYZSOrder$PlatformDiscount(source);
    }

    @Override
    public CYZSOrder$PlatformDiscount[] newArray(int size) {
        return new CYZSOrder$PlatformDiscount[size];
    }
}
