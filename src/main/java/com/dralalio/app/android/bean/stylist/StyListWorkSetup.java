package com.dralalio.app.android.bean.stylist;

/**
 * material starts null, and status starts at 0, which is none of the listed codes.
 */
public class StyListWorkSetup {
    public Material material;
    public int placeStatus; // 是否已经放置 0 否 1 是
    public int setupIndex;
    public int status; // 本地属性 1 素材页 2 默认打开页 3 开始拼搭页 4结束拼搭页 5 本功能页 6 单品详情页
}
