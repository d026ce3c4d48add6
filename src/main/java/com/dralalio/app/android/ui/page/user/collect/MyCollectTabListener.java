/*
 * Reacts to a selected tab on the collection screen. It reports the tab for tracking and posts a
 * DISMISS_COLLECT_GOODS_CATE AppEvent on the default EventBus.
 */
package com.dralalio.app.android.ui.page.user.collect;

import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.common.widget.tablayout.OnTabSelectedListener;

import org.greenrobot.eventbus.EventBus;

class MyCollectTabListener implements OnTabSelectedListener {
    final MyCollectActivity activity;

    MyCollectTabListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int i) {
        // tabTypes is only set after a successful, non-empty load. Until then the raw tab index is
        // tracked in place of the tab type.
        activity.trackTabClick(activity.tabTypes != null ? activity.tabTypes.get(i) : i);
        EventBus.getDefault().post(
                new AppEvent(EventType.DISMISS_COLLECT_GOODS_CATE, null)
        );
    }

    @Override
    public void onTabUnselected(int i) {

    }
}
