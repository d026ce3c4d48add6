/*
 * AppEvent subtype adding nothing; type and Bundle go straight through.
 */
package com.dralalio.app.android.event;

import android.os.Bundle;

public class CommentPostRefreshEvent extends AppEvent {
    public CommentPostRefreshEvent(EventType type, Bundle bundle) {
        super(type,bundle);
    }
}
