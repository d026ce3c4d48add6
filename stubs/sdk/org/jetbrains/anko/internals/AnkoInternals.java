// Small replacement for the Anko class org.jetbrains.anko.internals.AnkoInternals (starting activities with extras).
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/** Helpers behind Anko's startActivity and bundleOf. */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    /** Starts the activity with the pairs as extras (a new task when the context is no Activity). */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(toBundle(params));
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Anko's own
        // internalStartActivity does not do.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Puts each pair's value into a Bundle under its type; other types are refused. */
    public static Bundle toBundle(Pair<String, ?>[] params) {
        Bundle bundle = new Bundle();
        for (Pair<String, ?> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putSerializable(key, null);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                // Short, Byte, Char and arrays, which Anko stores with their own Bundle methods,
                // end up here as Serializable.
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else {
                throw new IllegalArgumentException("Bundle value of type " + value.getClass().getName() + " for " + key);
            }
        }
        return bundle;
    }
}
