package com.dralalio.app.android.ui.page.main;

import com.dralalio.app.android.ui.page.user.home.model.HomePageCfgModel;

/**
 * What MainActivity asks of its start-popup queue (PopupDialogManager). Each queuing method adds
 * its dialog type when its condition holds; the queue shows one dialog at a time, in order.
 */
public interface MainView {

    /** Queues the popup banner when one is loaded and not yet shown today. */
    void dismissAll();

    /** Shows the first queued dialog unless one is already showing. */
    void hideGuide();

    /** True while dialogs are queued or showing. */
    boolean isActive();

    /** Queues the notification-permission dialog when notifications are off. */
    void refreshTabs();

    /** Queues the new-user gift dialog; {@code isLoading} true also shows the queue. */
    void setLoading(boolean isLoading);

    /** Called when the showing dialog closes: drops it and shows the next one. */
    void showGuideDialog();

    /** Queues the new-gift coupon dialog of the "mine" page config in its evening slot. */
    void showHomePageConfig(HomePageCfgModel homePageCfgModel);
}
