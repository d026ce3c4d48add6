/*
 * Builds explicit Intents for a target Activity class carrying string extras paired by index from
 * keys and values, then starts them, optionally for a result.
 */
package com.dralalio.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class IntentUtils {
	private static Intent createIntent(Context aContext, Class<?> clazz, String[] keys, String[] values) {
		Intent intent = new Intent(aContext,clazz);
		if (values != null && values.length > 0) {
			for (int i = 0; i < values.length; i++) {
				// keys is indexed up to values.length, so it must be at least as long; a pair with
				// a null or empty key or value is skipped, e.g. keys {"a","b"} with values
				// {"1",""} adds only a=1.
				if (keys[i] != null && !TextUtils.isEmpty(keys[i]) && values[i] != null && !TextUtils.isEmpty(values[i])) {
					intent.putExtra(keys[i], values[i]);
				}
			}
		}
		return intent;
	}
	
	public static void startActivity(final Context aContext, final Class<?> clazz, String[] keys, String[] values) {		
		aContext.startActivity(createIntent(aContext, clazz, keys, values));
	}
	
	public static void startActivityForResult(final Context aContext, final Class<?> clazz, String[] keys, String[] values,int requestCode) {
		// aContext must be an Activity here, or the cast throws ClassCastException.
		Activity activity = (Activity) aContext;
		activity.startActivityForResult(createIntent(aContext, clazz, keys, values),requestCode);
	}
	
	public static void startActivity(final Context aContext, final Class<?> clazz) {
		startActivity(aContext, clazz, null, null);
	}
}
