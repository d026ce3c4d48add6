/*
 * Image bean plus a bannerId; the inherited static parsers return CYZSImage, not this type.
 */
package com.dralalio.app.android.bean;

/**图片轮播 数据结构
 */
public class CYZSImageBannerModel extends CYZSImage{

    public int bannerId;

}
