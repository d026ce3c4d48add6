/*
 * Holds a related-suit tag and a tag name shown as one list row, with the row's adapter item type
 * fixed at construction; the image-text list model builds it with type 114.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class CYZSTagModel extends CYZSModel {
    private String relatedSuitTag;
    private String tagName;

    public CYZSTagModel(String relatedSuitTag, String tagName, int adapterItemType) {
        this.relatedSuitTag = relatedSuitTag;
        this.tagName = tagName;
        this.adapterItemType = adapterItemType;
    }

    public String getRelatedSuitTag() {
        return relatedSuitTag;
    }

    public void setRelatedSuitTag(String relatedSuitTag) {
        this.relatedSuitTag = relatedSuitTag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
