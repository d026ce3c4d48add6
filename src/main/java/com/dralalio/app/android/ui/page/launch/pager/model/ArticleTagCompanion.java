/*
 * Gives outside code the ArticleTag tag type code through getTypeTag. The class can only be built
 * through the marker constructor.
 */
package com.dralalio.app.android.ui.page.launch.pager.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleTagCompanion {
    public final int getTypeTag() {
        return ArticleTag.TYPE_TAG;
    }

    private ArticleTagCompanion() {
    }

    public ArticleTagCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
