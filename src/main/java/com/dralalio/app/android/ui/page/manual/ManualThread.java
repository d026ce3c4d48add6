/*
 * Holds one forum thread as ManualInfo.parse reads it: title, image with size, click and reply
 * counts, and a link.
 */
package com.dralalio.app.android.ui.page.manual;

public class ManualThread {
    public String title;
    public String image;
    public int width;
    public int height;
    public int clickCount;
    public int replyCount;
    public String link;
}
