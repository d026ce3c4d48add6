/*
 * Saved view state that adds the marked page to the View base state. writeToParcel writes the base
 * state and then the page. CREATOR rebuilds the object through the private Parcel constructor,
 * which reads the two back in the same order.
 */
package com.dalmenia.recyclerview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Instance state of a {@link RecyclerCirclePageIndicator}: the page it marks.
 */
class SavedState extends View.BaseSavedState {

    int currentPage;

    SavedState(Parcelable superState) {
        super(superState);
    }

    private SavedState(Parcel in) {
        super(in);
        // This read must follow the base state, matching the order in writeToParcel.
        currentPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(currentPage);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild the state from a parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
