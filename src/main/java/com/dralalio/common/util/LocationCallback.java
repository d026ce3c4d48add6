/*
 * Receives the single result of a LocationHelper lookup; the timeout path delivers null when no
 * fix was obtained.
 */
package com.dralalio.common.util;

import android.location.Location;

public interface LocationCallback {
    void onLocationFound(Location location);
}
