package com.dralalio.common.util;

import android.location.Location;
import android.os.Bundle;

/**
 * 
 * Listen to BestLocationProvider to get latest best location
 * 
 */
public abstract class BestLocationListener {

  /**
   * Called when best location changes
   */
  public abstract void onBestLocationChanged(Location location,
      LocationProviderType providerType, boolean isFresh);

  /**
   * Called when best provider is chosen
   * 
   * @param providerType
   *          type of the best provider
   */
  public abstract void onBestProviderChosen(LocationProviderType providerType);

  /**
   * Called when status of a provider changes
   * 
   * @param provider
   *          name of provider
   * @param status
   *          status of provider
   * @param extras
   *          Bundle of extra data
   */
  public abstract void onStatusChanged(String provider, int status,
      Bundle extras);

  /**
   * Called when a provider is enabled
   * 
   * @param provider
   *          name of provider
   */
  public abstract void onProviderEnabled(String provider);

  /**
   * Called when a provider is disabled
   * 
   * @param provider
   *          name of provider
   */
  public abstract void onProviderDisabled(String provider);
}
