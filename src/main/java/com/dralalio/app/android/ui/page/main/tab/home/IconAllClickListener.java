package com.dralalio.app.android.ui.page.main.tab.home;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.IconAllActivity;

/**
 * Opens the full icon list.
 */
public final class IconAllClickListener extends DebouncedClickListener {
    final HomePageTopLayout layout;

    IconAllClickListener(HomePageTopLayout homePageTopLayout) {
        this.layout = homePageTopLayout;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The activity's companion starts it with the layout's context. The clicked view is ignored.
        Context context = this.layout.getContext();
        IconAllActivity.Companion.start(context);
    }
}
