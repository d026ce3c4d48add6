/*
 * Click handler for the IconListActivity it is built with: each click that reaches
 * onDebouncedClick is passed to that activity's onBackPressed.
 */
package com.dralalio.app.android.ui.page.icon.list;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener extends DebouncedClickListener {

    BackClickListener(IconListActivity iconListActivity) {
        this.activity = iconListActivity;
    }

    final IconListActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        this.activity.onBackPressed();
    }
}
