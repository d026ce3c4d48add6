/*
 * Plain holder for the sharing title, text, image, link, path and ids of a group buy, filled by
 * GroupInfo.parseObjectFromJSON.
 */
package com.dralalio.app.android.bean;

public class GroupInfo$ShareInfo {
    public String title;
    public String content;
    public String imageUrl;
    public String shareLink;
    public String path;
    public int groupBuyId;
    public int copyId;
}
