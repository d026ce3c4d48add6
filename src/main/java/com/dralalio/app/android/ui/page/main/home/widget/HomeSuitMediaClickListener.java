/*
 * Opens a media item's link inside the app on a debounced tap and logs a default click statistic.
 * HomeSuitMediaLay creates a new one for each item every time it binds data.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.listener.DebouncedClickListener;

class HomeSuitMediaClickListener extends DebouncedClickListener {

    final HomeSuitMediaLay lay;
    final HomeSuitMediaModel model;

    HomeSuitMediaClickListener(HomeSuitMediaLay lay, HomeSuitMediaModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The stat arguments do not depend on the model, so all three items log exactly the same
        // click.
        DeepLinkRouter.openUri(model.link, lay.getContext(), true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "6", "");
    }
}
