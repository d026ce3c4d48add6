/*
 * Event subtype that hands its type and Bundle to AppEvent.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class CartEvent extends AppEvent {
    public CartEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
