/*
 * Opens the link of one ad entry on a debounced click. The listener keeps the ad module and a
 * fixed index, and reads that entry's link only when clicked. The link therefore matches the
 * module's contents at click time, not when the listener was built.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageADModule;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class AdItemClickListener extends DebouncedClickListener {
    final RelativeLayout.LayoutParams layoutParams;
    final HomePageTopLayout layout;
    final HomePageADModule module;
    final int index;

    AdItemClickListener(int index, RelativeLayout.LayoutParams layoutParams, HomePageTopLayout homePageTopLayout, HomePageADModule homePageADModule) {
        super();
        this.index = index;
        this.layoutParams = layoutParams;
        this.layout = homePageTopLayout;
        this.module = homePageADModule;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(this.module.get(this.index).getLink(), this.layout.getContext(), true);
    }
}
