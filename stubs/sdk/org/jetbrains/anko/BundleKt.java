// Small replacement for the Anko helper org.jetbrains.anko.BundleKt (bundleOf).
package org.jetbrains.anko;

import android.os.Bundle;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;

/** Builds Bundles from key-value pairs. */
public final class BundleKt {
    private BundleKt() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... params) {
        return AnkoInternals.toBundle(params);
    }
}
