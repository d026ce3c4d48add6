package com.dralalio.common.util;

/**
 * Location sources 
 *
 */
public enum LocationProviderType {
  /**
   * GPS
   */
  GPS, 
  
  /**
   * A CELL fix that improves the best location restarts the cell timeout.
   */
  CELL, 
  
  UNKNOWN
}
