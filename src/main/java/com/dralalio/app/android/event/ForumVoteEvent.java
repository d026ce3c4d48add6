/*
 * Event class forwarding its EventType and Bundle to AppEvent unchanged.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class ForumVoteEvent extends AppEvent{
    public ForumVoteEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
