/*
 * Its protected no-argument constructor builds an AppEvent with null type and extras.
 */
package com.dralalio.app.android.event;

public class AppEventS extends AppEvent {
    protected AppEventS() {
        super(null , null);
    }
}
