/*
 * Holds the single integer identifier for the color resource style_color.
 */
package com.dralalio.videoplayer;

public final class R$color {
    public static final int style_color = 2131558781;
}
