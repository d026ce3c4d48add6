/*
 * Carries only an EventType; its extras Bundle always starts null.
 */
package com.dralalio.app.android.event;

public class AppEventY extends AppEvent {
    public AppEventY(EventType type) {
        super(type , null);
    }
}
