/*
 * Plain holder of share data: title, image URL and size, text and link.
 */
package com.dralalio.app.android.ui.page.manual;

public class ManualShareInfo {
    public String title;
    public String imageUrl;
    public String content;
    public String shareLink;
    public int width;
    public int height;
}
