// Small replacement for the Anko helper org.jetbrains.anko.DimensionsKt (dip).
package org.jetbrains.anko;

import android.content.Context;

/** Density conversions. */
public final class DimensionsKt {
    private DimensionsKt() {
    }

    /** Pixels for the value in dp. */
    public static int dip(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Pixels for the value in dp, fractional dp allowed. */
    public static int dip(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
