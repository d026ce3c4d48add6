/*
 * Factory for property delegates: notNullDelegate returns a new write-once NotNullProperty on each
 * call, and preferenceDelegate returns a new SharedPreferenceDelegate bound to the key name and
 * default value.
 */
package com.dralalio.app.android.kotlin;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceDelegates {

    private PreferenceDelegates() {
        // The instance created by the static initializer is stored in INSTANCE here.
        INSTANCE = this;
    }

    public final <T> ReadWriteProperty<Object, T> notNullDelegate() {
        return (ReadWriteProperty) (new NotNullProperty());
    }

    public final <T> ReadWriteProperty<Object, T> preferenceDelegate(Context context, String name, T defaultValue) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        return (ReadWriteProperty) (new SharedPreferenceDelegate(context, name, defaultValue));
    }

    public static PreferenceDelegates INSTANCE;

    static {
        new PreferenceDelegates();
    }
}
