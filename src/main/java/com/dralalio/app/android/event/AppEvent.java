/*
 * Event message pairing an EventType with a Bundle of extras. Both are set through the setters at
 * construction, may be replaced later, and either may be null.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class AppEvent {
    private EventType type;
    private Bundle extras;

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public AppEvent(EventType type, Bundle bundle) {
        setType(type);
        setExtras(bundle);
    }
}
