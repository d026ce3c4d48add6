/*
 * Receives platform location updates for a BestLocationProvider and feeds them into it. A new
 * location replaces the owner's current best only when owner.isBetterLocation accepts it, and then
 * restarts whichever CELL or GPS timeout matches its provider. Status and enable or disable events
 * pass straight to the owner's listener.
 */
package com.dralalio.common.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;

class ProviderLocationListener implements LocationListener {
	final BestLocationProvider owner;

	ProviderLocationListener(BestLocationProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onLocationChanged(Location location) {
		// VdsAgent sees every update, before the better-location filter.
		VdsAgent.onLocationChanged(this, location);
		Log.i("BestLocationProvider",
				"onLocationChanged: " + owner.describeLocation(location));

		if (owner.isBetterLocation(location, owner.currentBestLocation)) {
			// Recorded as fresh, with the provider type mapped from the location's provider name.
			owner.updateBestLocation(location, owner.getProviderType(location.getProvider()), true);

			if (owner.getProviderType(location.getProvider()) == LocationProviderType.CELL) {
				if (owner.cellTimeoutTask != null) {
					// markStart resets the countdown, so this provider's timeout task waits a full
					// timeout again from this fix.
					owner.cellTimeoutTask.markStart();
				}
			}

			if (owner.getProviderType(location.getProvider()) == LocationProviderType.GPS) {
				if (owner.gpsTimeoutTask != null) {
					owner.gpsTimeoutTask.markStart();
				}
			}

			Log.d("BestLocationProvider", "onLocationChanged NEW BEST LOCATION: "
					+ owner.describeLocation(owner.currentBestLocation));
		}

	}

	@Override
	public void onStatusChanged(String s, int status, Bundle bundle) {
		// owner.listener is dereferenced without a check and must be set before the platform
		// delivers these events.
		owner.listener.onStatusChanged(s, status, bundle);
	}

	@Override
	public void onProviderEnabled(String s) {
		owner.listener.onProviderEnabled(s);
	}

	@Override
	public void onProviderDisabled(String s) {
		owner.listener.onProviderDisabled(s);
	}
}
