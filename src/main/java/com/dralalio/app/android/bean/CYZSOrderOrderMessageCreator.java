/*
 * Recreates order messages from a Parcel by calling their package-private Parcel constructor,
 * which is reachable here because both classes share a package.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CYZSOrderOrderMessageCreator implements Parcelable.Creator<CYZSOrder$OrderMessage> {
    @Override
    public CYZSOrder$OrderMessage createFromParcel(Parcel source) {
        return new CYZSOrder$OrderMessage(source);
    }

    @Override
    public CYZSOrder$OrderMessage[] newArray(int size) {
        return new CYZSOrder$OrderMessage[size];
    }
}
