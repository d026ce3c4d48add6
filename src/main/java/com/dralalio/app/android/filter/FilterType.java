package com.dralalio.app.android.filter;

/**
 * The photo filters offered by the post photo editor; I_NORMAL leaves the photo as it is.
 */
public enum FilterType {
    I_NORMAL, I_AMARO, I_RISE, I_WALDEN, I_XPROII, I_SIERRA, I_HEFE, I_VALENCIA, I_NASHVILLE, I_SUTRO,
    I_LOMO, I_HUDSON, I_EARLYBIRD, I_TOASTER, I_BRANNAN, I_INKWELL, I_1977, I_LORDKELVIN
}
