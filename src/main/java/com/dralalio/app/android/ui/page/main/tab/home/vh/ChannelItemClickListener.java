/*
 * Click handler for one channel label. After a debounced click, it posts an app-wide
 * channel-select event on the default EventBus, carrying the position captured at bind time so
 * that subscribers can switch to that channel.
 */
package com.dralalio.app.android.ui.page.main.tab.home.vh;

import android.view.View;

import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTabItem;

import kotlin.TuplesKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.BundleKt;

public final class ChannelItemClickListener extends DebouncedClickListener {
    final HomePageChannelVH channelVh;
    final int position;
    final HomePageTabItem tabItem;

    ChannelItemClickListener(HomePageChannelVH viewHolder, HomePageTabItem homePageTabItem, int position) {
        this.channelVh = viewHolder;
        this.tabItem = homePageTabItem;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The position travels in a Bundle under the key "tabPosition", so subscribers must read
        // that exact key. The value is the adapter position from the bind that created this
        // listener.
        EventBus.getDefault().post(new AppEvent(EventType.HOME_PAGE_CHANNEL_SELECT, BundleKt.bundleOf(TuplesKt.to("tabPosition", Integer.valueOf(this.position)))));
    }
}
