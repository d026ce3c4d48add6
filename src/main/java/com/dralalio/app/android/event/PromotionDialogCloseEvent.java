/*
 * Event subtype whose constructor only forwards type and Bundle upward.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class PromotionDialogCloseEvent extends AppEvent {
    public PromotionDialogCloseEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
