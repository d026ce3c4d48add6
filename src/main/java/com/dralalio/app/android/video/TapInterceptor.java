/*
 * Lets a caller claim a single tap for a given player state; returning true skips the player's own
 * tap handling.
 */
package com.dralalio.app.android.video;

public interface TapInterceptor {
    boolean interceptTap(int state);
}
