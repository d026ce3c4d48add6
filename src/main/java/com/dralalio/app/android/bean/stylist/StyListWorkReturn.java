/*
 * Carries one work's image, texts, author, size, QR link and marks. markList starts empty, and
 * time is a String here rather than the int used in StyListWork.
 */
package com.dralalio.app.android.bean.stylist;

import java.util.ArrayList;

public class StyListWorkReturn {
    public String image;
    public String title;
    public String username;
    public String avatar;
    public String time;
    public String issueNumber;
    public String content;
    public String qrLink;
    public int width;
    public int height;
    public String workId;
    public String displayImage;
    public int isGood;
    public String viewUserId;
    public ArrayList<MarkList> markList = new ArrayList<MarkList>();

}
