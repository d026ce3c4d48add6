package com.dralalio.app.android.ui.page.main;

import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.main.tabmanager.TabsModel;

class TabsCallback extends BaseSubscriber<TabsModel> {
    final MainActivity mainActivity;

    TabsCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * A null response keeps the current tabs. Only a non-null model is passed to setTabs.
     */
    @Override
    public void onNext(TabsModel data) {
        if (data != null) {
            mainActivity.tabManager.setTabs(data.tabs);
        }
    }
}
