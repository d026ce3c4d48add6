/*
 * Holds one suit-record entry; isValidData treats it as worth showing when at least one of its
 * three text fields is non-empty.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSModel;

public class ShpKeeperSuitRecordsModel extends CYZSModel {
    // 选过的套装图片地址
    public String image;
    // 背景图片地址
    public String backgroundImage;
    // 文字
    public String content;

    public boolean isValidData() {
        return !TextUtils.isEmpty(image) || !TextUtils.isEmpty(backgroundImage) || !TextUtils.isEmpty(content);
    }
}
