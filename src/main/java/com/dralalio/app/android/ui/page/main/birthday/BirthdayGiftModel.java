/*
 * Holds the birthday gift data: a user name, a tip with an optional braced span, and a link. It is
 * parcelable so it can travel as an intent extra, with CREATOR delegating to
 * BirthdayGiftModelCreator. findList returns a one-item list that holds this model itself.
 */
package com.dralalio.app.android.ui.page.main.birthday;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

public class BirthdayGiftModel extends CYZSBaseListModel implements Parcelable {

    public static final Creator<BirthdayGiftModel> CREATOR = new BirthdayGiftModelCreator();

    public String username;
    /**
     * bindModel strips every brace from this text and draws the span between the first "{" and the
     * first "}" in bold.
     */
    public String tip;
    public String getLink;

    public BirthdayGiftModel() {
    }

    /**
     * The read order must match writeToParcel exactly (username, tip, getLink), or the fields come
     * back swapped.
     */
    public BirthdayGiftModel(Parcel in) {
        this.username = in.readString();
        this.tip = in.readString();
        this.getLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.tip);
        dest.writeString(this.getLink);
    }

    @Override
    public List findList() {
        List<BirthdayGiftModel> list = new ArrayList<>();
        list.add(this);
        return list;
    }
}
