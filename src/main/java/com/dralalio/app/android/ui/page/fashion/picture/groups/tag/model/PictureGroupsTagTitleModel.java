/*
 * List item holding the page title text, tagged with view type 1 so the adapter builds a title
 * holder for it.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

public class PictureGroupsTagTitleModel extends CYZSModel {

    private String title;

    public PictureGroupsTagTitleModel() {
        adapterItemType = PictureGroupsTagAdapterModel.PICTURE_GROUPS_TAG_TITLE_TYPE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
