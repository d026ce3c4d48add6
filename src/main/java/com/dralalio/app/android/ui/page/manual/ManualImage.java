/*
 * Holds one image URL with its width and height, filled by ManualInfo.parse.
 */
package com.dralalio.app.android.ui.page.manual;

public class ManualImage {
    public String image;
    public int width;
    public int height;

}
