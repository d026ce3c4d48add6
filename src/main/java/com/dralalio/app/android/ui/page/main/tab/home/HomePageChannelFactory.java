/*
 * Creates HomePageChannelFragment instances. Each one gets its position, tab name, type and page
 * index in its arguments Bundle, and its time-update callback attached. The getters forward the
 * key names the fragment defines, so the same keys are used when the arguments are written and
 * when they are read.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import org.jetbrains.anko.BundleKt;

/**
 * @comment:  首页频道工厂类
 *
 */

public final class HomePageChannelFactory {

    public final String getTypeKey() {
        return HomePageChannelFragment.typeKey();
    }

    public final String getTabNameKey() {
        return HomePageChannelFragment.tabNameKey();
    }

    public final String getPageIndexKey() {
        return HomePageChannelFragment.pageIndexKey();
    }

    public final String getPositionKey() {
        return HomePageChannelFragment.positionKey();
    }

    public final HomePageChannelFragment newInstance(int position,
            int type,
            String tabName,
            int pageIndex,
            TimeUpdateCallback homePageImpl) {

        // Both reference arguments must be non-null; the Kotlin checks throw otherwise.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(homePageImpl, "homePageImpl");

        HomePageChannelFragment fragment = new HomePageChannelFragment();

        fragment.setArguments(BundleKt.bundleOf(
                kotlin.TuplesKt.to(getPositionKey(), position),
                kotlin.TuplesKt.to(getTabNameKey(), tabName),
                kotlin.TuplesKt.to(getTypeKey(), type),
                kotlin.TuplesKt.to(getPageIndexKey(), pageIndex)
        ));
        // The callback is handed over through setListener rather than stored in the Bundle.
        HomePageChannelFragment.setListener(fragment, homePageImpl);

        return fragment;
    }

    private HomePageChannelFactory() {
    }

    /**
     * Public constructor that takes a Kotlin marker and just delegates to the private one.
     */
    public HomePageChannelFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
