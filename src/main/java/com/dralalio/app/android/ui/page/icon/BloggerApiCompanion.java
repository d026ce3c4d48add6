/*
 * Holds one shared BloggerApi in the static Companion field, created with a null marker when this
 * class is initialized.
 */
package com.dralalio.app.android.ui.page.icon;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BloggerApiCompanion extends RequestManager {
    public static final BloggerApi Companion = new BloggerApi((DefaultConstructorMarker)null);
}
