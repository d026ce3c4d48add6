/*
 * Parcelable.Creator for ChatCoupon. The raw-typed createFromParcel and newArray hand off to typed
 * helpers, which call ChatCoupon's Parcel constructor or allocate a ChatCoupon array of the given
 * size.
 */
package com.dralalio.app.android.ui.page.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatCouponCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public ChatCoupon fromParcel(Parcel in) {
        return new ChatCoupon(in);
    }

    public ChatCoupon[] createArray(int size) {
        return new ChatCoupon[size];
    }
}
