/*
 * Recreates FashionPictureGroupModel instances through the model's Parcel constructor and
 * allocates typed arrays of the requested size for the Parcelable framework.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FashionPictureGroupModelCreator implements Parcelable.Creator<FashionPictureGroupModel> {
    @Override
    public FashionPictureGroupModel createFromParcel(Parcel source) {
        return new FashionPictureGroupModel(source);
    }

    @Override
    public FashionPictureGroupModel[] newArray(int size) {
        return new FashionPictureGroupModel[size];
    }
}
