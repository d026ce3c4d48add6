/*
 * Holds one media entry: an image with its size, a link and a tabId, filled by ManualInfo.parse.
 */
package com.dralalio.app.android.ui.page.manual;

public class ManualMedia {
    public String image;
    public int width;
    public int height;
    public String link;
    public String tabId;
}
