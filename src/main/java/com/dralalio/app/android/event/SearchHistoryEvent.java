/*
 * Event subtype passing its EventType and Bundle on to AppEvent.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class SearchHistoryEvent extends AppEvent {
    public SearchHistoryEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
