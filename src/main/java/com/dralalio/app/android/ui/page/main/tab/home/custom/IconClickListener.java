/*
 * Debounced handler for the navibar icon that opens IconAllActivity from the navibar's context.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.IconAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IconClickListener extends DebouncedClickListener {
    /**
     * Held so that the context is read at click time, not at construction.
     */
    final HomePageNavibarView navibar;

    IconClickListener(HomePageNavibarView homePageNavibarView) {
        this.navibar = homePageNavibarView;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        Context context = this.navibar.getContext();
        // A null context from the navibar throws here instead of reaching IconAllActivity.
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        IconAllActivity.Companion.start(context);
    }
}
