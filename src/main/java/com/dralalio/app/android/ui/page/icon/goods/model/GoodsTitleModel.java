package com.dralalio.app.android.ui.page.icon.goods.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * Title row that opens a related-goods group; built on the client from the group's name.
 */
public final class GoodsTitleModel extends CYZSModel {
    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
