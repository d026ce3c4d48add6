/*
 * Debounced click handler for the title row's consult button. It posts an ANTUSO_TO_SMARTY
 * AppEvent with no payload on the default EventBus so that a subscriber reacts, then records an
 * ask event.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.listener.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;

class AntusoSuitAskListener extends DebouncedClickListener {
    final AntusoSuitTitleVH holder;

    AntusoSuitAskListener(AntusoSuitTitleVH antusoSuitTitleVH) {
        this.holder = antusoSuitTitleVH;
    }

    @Override
    public void onDebouncedClick(View view) {
        EventBus.getDefault().post(new AppEvent(EventType.ANTUSO_TO_SMARTY, null));
        EventStats.trackEventWithType("", "", "identifyImage", "ask", null);
    }
}
