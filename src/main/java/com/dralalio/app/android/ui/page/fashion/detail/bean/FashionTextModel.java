package com.dralalio.app.android.ui.page.fashion.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * A plain text row of a fashion article: a media group's content shown by FashionTextHolder.
 */
public class FashionTextModel extends CYZSModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
