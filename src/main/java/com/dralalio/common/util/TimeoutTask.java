/*
 * Background countdown for one location provider that ends once timeout milliseconds pass without
 * markStart being called again. On completion it tells the owner's listener the provider was
 * chosen and then calls owner.onProviderTimeout. setProvider and setTimeout must be called before
 * the task executes.
 */
package com.dralalio.common.util;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Date;

/**
 * Waits until the timeout has passed since the last start, then reports the provider.
 *
 */
class TimeoutTask extends AsyncTask<Void, Void, Void> {
	final BestLocationProvider owner;

	TimeoutTask(BestLocationProvider owner) {
		this.owner = owner;
	}

	private LocationProviderType provider;
	private long timeout;
	/**
	 * volatile because markStart is called from other threads while the background loop reads
	 * start.
	 */
	private volatile long start;

	public void setProvider(LocationProviderType provider) {
		this.provider = provider;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public void markStart() {
		start = new Date().getTime();
	}

	@Override
	protected Void doInBackground(Void... params) {
		markStart();

		try {
			while (true) {
				Date now = new Date();
				long elapsed = now.getTime() - start;
				// Polling once a second means the end is noticed up to about a second late; e.g. a
				// 5000 ms timeout with no restarts finishes after roughly 5 to 6 seconds.
				if (elapsed < timeout) {
					Thread.sleep(1000);
				}
				else
					break;
			}
		}
		catch (InterruptedException ex) {
			// An interrupt ends the wait early and the method returns normally.
			Log.e("BestLocationProvider", "Timeout: Exception in doInBackground: " + ex.getMessage());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onTimeoutFinished(result);
	}

	protected void onTimeoutFinished(Void result) {
		owner.listener.onBestProviderChosen(provider);
		owner.onProviderTimeout(provider);
	}
}
