/*
 * Empty type used as the Companion instance of TaobaoTransitionAdapterModel. Its public
 * constructor ignores the marker argument.
 */
package com.dralalio.app.android.ui.page.icon.transition.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Description: 实现伴生对象
 */
public final class AdapterModelCompanion {
    private AdapterModelCompanion() {}

    public AdapterModelCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
