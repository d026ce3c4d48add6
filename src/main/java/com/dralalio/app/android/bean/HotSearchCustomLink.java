/*
 * A keyword, its link and a count limit, extending CYZSModel.
 */
package com.dralalio.app.android.bean;

public class HotSearchCustomLink extends CYZSModel {
    public String link;// 链接
    public String keyword;// 关键词
    public int limit;// 对应个数
}
