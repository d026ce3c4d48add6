/*
 * Debounced click listener that opens IconAllActivity from the channel fragment's context.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.IconAllActivity;

/**
 * 查翻Icon大全的点击监听器
 *
 */
public final class OpenIconAllListener extends DebouncedClickListener {
    final HomePageChannelFragment fragment;

    OpenIconAllListener(HomePageChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        Context context = fragment.getContext();
        // Throws if the fragment has no context, for example when it is not attached.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        IconAllActivity.Companion.start(context);
    }
}
