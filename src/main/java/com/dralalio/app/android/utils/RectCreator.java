package com.dralalio.app.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class RectCreator implements Parcelable.Creator {
    RectCreator() {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createBean(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PointOffset createBean(Parcel in) {
        return new PointOffset(in);
    }

    public PointOffset[] createArray(int size) {
        // The array elements are null until the caller fills them.
        return new PointOffset[size];
    }
}
