/*
 * Parcelable.Creator for BirthdayGiftModel, reached through the model's CREATOR field.
 * createFromParcel and newArray delegate to createModel and createModelArray, which call the
 * parcel constructor and allocate a typed array.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.os.Parcel;
import android.os.Parcelable;

final class BirthdayGiftModelCreator implements Parcelable.Creator<BirthdayGiftModel>{

    @Override
    public BirthdayGiftModel createFromParcel(Parcel in) {
        return createModel(in);
    }

    public BirthdayGiftModel createModel(Parcel source) {
        return new BirthdayGiftModel(source);
    }

    @Override
    public BirthdayGiftModel[] newArray(int size) {
        return createModelArray(size);
    }

    public BirthdayGiftModel[] createModelArray(int size) {
        return new BirthdayGiftModel[size];
    }

}
