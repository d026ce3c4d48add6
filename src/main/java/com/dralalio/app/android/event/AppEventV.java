/*
 * Its protected no-argument constructor builds an AppEvent with null type and extras.
 */
package com.dralalio.app.android.event;

public class AppEventV extends AppEvent {
    protected AppEventV() {
        super(null , null);
    }
}
