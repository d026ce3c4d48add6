/*
 * Rebuilds ChatCoupon objects through their Parcel constructor and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package com.dralalio.app.android.ui.page.chat.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatCouponCreator implements Parcelable.Creator<ChatCoupon> {

    @Override
    public ChatCoupon createFromParcel(Parcel in) {
        return new ChatCoupon(in);
    }

    @Override
    public ChatCoupon[] newArray(int size) {
        return new ChatCoupon[size];
    }
}
