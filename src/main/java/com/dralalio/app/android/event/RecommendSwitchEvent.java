/*
 * Final event class handing its EventType and Bundle to AppEvent.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public final class RecommendSwitchEvent extends AppEvent {
    public RecommendSwitchEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
