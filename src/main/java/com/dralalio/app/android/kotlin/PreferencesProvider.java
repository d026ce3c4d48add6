package com.dralalio.app.android.kotlin;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory behind the delegate's lazy preference lookup.
 */
final class PreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final SharedPreferences getPreferences() {
        // Every delegate uses the same private file, so keys from all delegates share one
        // namespace.
        return this.owner.getContext().getSharedPreferences("cyzs_config", Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences invoke() {
        return this.getPreferences();
    }

    PreferencesProvider(SharedPreferenceDelegate owner) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
    }

    final SharedPreferenceDelegate owner;
}
