/*
 * Holds one entry on the user's own page: a title, description, image, target link, price and
 * function id.
 */
package com.dralalio.app.android.ui.page.user.home.model;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * 用途：我的页面入口
 */
public class FuncEntry extends CYZSModel{
    public String title;
    public String desc;
    public CYZSImage image;
    public String link;

    public int price;
    public int funcId;
}
