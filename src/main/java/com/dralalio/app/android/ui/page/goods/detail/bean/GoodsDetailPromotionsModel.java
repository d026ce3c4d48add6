package com.dralalio.app.android.ui.page.goods.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * One promotion of a goods ("promotions" of goods.getInfo): its type label, description, an
 * optional title and an optional validity text, as the promotion dialog lists them.
 */
public class GoodsDetailPromotionsModel extends CYZSModel {
    private String type;
    private String name;
    private String title;
    private String timeString;
    private String link;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getLink() {
        return link;
    }
}
