/*
 * Row holding the card's description text; the constructor tags it with the content item type that
 * the adapter model defines.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.model;

import com.dralalio.app.android.bean.CYZSModel;

public class PictureGroupsCardContentModel extends CYZSModel {
    private String content;

    public PictureGroupsCardContentModel() {
        adapterItemType = PictureGroupsCardAdapterModel.PICTURE_GROUPS_CARD_CONTENT_TYPE;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
