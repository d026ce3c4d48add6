package com.dralalio.app.android.event;

import android.os.Bundle;

/**
 * Final and adds nothing; type and bundle go straight to AppEvent.
 */
public final class AppEventG extends AppEvent {
    public AppEventG(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
