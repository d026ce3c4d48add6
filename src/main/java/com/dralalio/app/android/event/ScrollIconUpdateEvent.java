/*
 * Final AppEvent subtype forwarding type and Bundle, with no own state.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public final class ScrollIconUpdateEvent extends AppEvent {
    public ScrollIconUpdateEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
