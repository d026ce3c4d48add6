/*
 * A local image path with a selection flag; equality compares the paths only and ignores
 * mIsSelected.
 */
package com.dralalio.app.android.bean;

public class ImageInfo {

    public String mSdcardPath;
    public boolean mIsSelected = false;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ImageInfo)) {
            return false;
        } else {
            return mSdcardPath.equals(((ImageInfo) o).mSdcardPath);
        }
    }
}
