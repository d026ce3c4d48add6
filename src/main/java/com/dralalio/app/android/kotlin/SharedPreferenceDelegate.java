/*
 * Backs a property with one key, name, in the app's shared preferences: getValue reads the key
 * with defaultValue as fallback, and setValue writes it with apply. The read or write type is
 * chosen from the runtime class of the default or of the written value; Integer, Boolean, String,
 * Long and Float work, and anything else throws IllegalArgumentException. The SharedPreferences
 * object comes from PreferencesProvider through a Lazy, so it is opened on first access and reused
 * afterwards. Four static key strings are set in the static initializer and exposed through static
 * getters and COMPANION.
 */
package com.dralalio.app.android.kotlin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class SharedPreferenceDelegate<T> implements ReadWriteProperty<Object, T> {

    public final Context getContext() {
        return context;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return readPreference(name, defaultValue);
    }

    /**
     * The branch follows defValue, so a null default throws even when the key is stored; a default
     * of 0 (Integer) reads getInt(key, 0). Per SharedPreferences, a key stored with another type
     * makes the getter throw ClassCastException.
     */
    private final T readPreference(String key, T defValue) {
        SharedPreferences $receiver = getPreferences();
        Object value;
        if (defValue instanceof Integer) {
            value = $receiver.getInt(key, ((Number) defValue).intValue());
        } else if (defValue instanceof Boolean) {
            value = $receiver.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof String) {
            value = $receiver.getString(key, (String) defValue);
        } else if (defValue instanceof Long) {
            value = $receiver.getLong(key, ((Number) defValue).longValue());
        } else {
            if (!(defValue instanceof Float)) {
                throw new IllegalArgumentException("this type not support");
            }

            value = $receiver.getFloat(key, ((Number) defValue).floatValue());
        }

        Intrinsics.checkExpressionValueIsNotNull(value, "when (default) {\n       …e not support\")\n        }");
        return (T) value;
    }

    @SuppressLint("CommitPrefEdits")
    private final void writePreference(String key, T value) {
        SharedPreferences.Editor $receiver = getPreferences().edit();
        SharedPreferences.Editor editor;
        if (value instanceof Integer) {
            editor = $receiver.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor = $receiver.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor = $receiver.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor = $receiver.putLong(key, ((Number) value).longValue());
        } else {
            if (!(value instanceof Float)) {
                throw new IllegalArgumentException("this type not support");
            }

            editor = $receiver.putFloat(key, ((Number) value).floatValue());
        }

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        editor.apply();
    }

    /**
     * The Lazy calls PreferencesProvider once, which opens the preference file through
     * getContext(), and returns the cached object on every later call.
     */
    public final SharedPreferences getPreferences() {
        Lazy lazy = this.preferencesLazy;
        KProperty property = $$delegatedProperties[0];
        return (SharedPreferences) lazy.getValue();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        writePreference(name, value);
    }

    public SharedPreferenceDelegate(Context context, String name, T defaultValue) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        // The context is kept for the delegate's whole life because the lazy provider reads it on
        // first access.
        this.context = context;
        this.name = name;
        this.defaultValue = defaultValue;
        // Nothing is opened here; the file is first read when getValue or setValue needs it.
        this.preferencesLazy = LazyKt.lazy((Function0) (new PreferencesProvider(this)));
    }

    private final Lazy preferencesLazy;
    private final Context context;
    private final String name;
    private final T defaultValue;
    /**
     * Non-final key strings, set in the static initializer and read through the static getters
     * below.
     */
    private static String attitudeCountKey;
    private static String imageMarksKey;
    private static String imageGuideKey;
    private static String topicCollectKey;
    public static final Companion COMPANION;

    public static final String getAttitudeCountKey() {
        return SharedPreferenceDelegate.attitudeCountKey;
    }

    public static final String getImageMarksKey() {
        return SharedPreferenceDelegate.imageMarksKey;
    }

    public static final String getImageGuideKey() {
        return SharedPreferenceDelegate.imageGuideKey;
    }

    public static final String getTopicCollectKey() {
        return SharedPreferenceDelegate.topicCollectKey;
    }

    // $FF: synthetic field
    static final KProperty[] $$delegatedProperties;

    static {

        $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SharedPreferenceDelegate.class), "ref", "getRef()Landroid/content/SharedPreferences;"))};
        COMPANION = new Companion((DefaultConstructorMarker) null);
        attitudeCountKey = "sp_attitude_count";
        imageMarksKey = "sp_image_detect_show_marks";
        imageGuideKey = "sp_image_detect_guide_tips";
        topicCollectKey = "sp_topic_collect_tips";
    }
}
