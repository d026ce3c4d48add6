/*
 * Event class handing its EventType and Bundle unchanged to AppEvent.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class SuitTestSuccessEvent extends AppEvent {
    public SuitTestSuccessEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
