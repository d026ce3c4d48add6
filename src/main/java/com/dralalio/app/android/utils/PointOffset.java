package com.dralalio.app.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's position on screen and its size, handed to a screen that animates a shared image from
 * it (see {@link TransitionUtils#getViewBounds}).
 */
public class PointOffset implements Parcelable {

    public static final Parcelable.Creator CREATOR = new RectCreator();

    public int x;
    public int y;
    public int width;
    public int height;

    public PointOffset(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    PointOffset(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
