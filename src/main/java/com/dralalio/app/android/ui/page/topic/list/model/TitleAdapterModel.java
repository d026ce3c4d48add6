/*
 * Holds one section title for an adapter row, set and read through the plain accessor pair below.
 */
package com.dralalio.app.android.ui.page.topic.list.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * Adapter row holding a section title.
 */
public final class TitleAdapterModel extends CYZSModel {
    /**
     * Null until setTitle is called.
     */
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
