/*
 * Plain holder for an image album's directory, name and image count.
 */
package com.dralalio.app.android.bean;

public class ImageAlbum {

    public String mAlbumDir;
    public String mName;
    public int mNum;

}
