/*
 * AppEvent subtype that only forwards its type and Bundle upward.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class SectionVoteEvent extends AppEvent {
    public SectionVoteEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
