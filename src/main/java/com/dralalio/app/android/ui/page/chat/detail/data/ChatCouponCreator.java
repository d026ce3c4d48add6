/*
 * Rebuilds ChatCoupon objects from a Parcel through the package-private Parcel constructor and
 * allocates ChatCoupon arrays, backing the raw Parcelable.Creator methods with typed ones.
 */
package com.dralalio.app.android.ui.page.chat.detail.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatCouponCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readCoupon(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newCouponArray(size);
    }

    public ChatCoupon readCoupon(Parcel in) {
        return new ChatCoupon(in);
    }

    public ChatCoupon[] newCouponArray(int size) {
        return new ChatCoupon[size];
    }
}
