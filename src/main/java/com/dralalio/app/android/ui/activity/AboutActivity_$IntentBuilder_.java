/*
 * Builds an intent for AboutActivity_ and starts it for a result from the support fragment if one
 * is set, otherwise from the framework fragment, otherwise from the context.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AboutActivity_$IntentBuilder_ extends ActivityIntentBuilder<AboutActivity_$IntentBuilder_> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public AboutActivity_$IntentBuilder_(Context context) {
		super(context, AboutActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			// Launch options are passed only on API 16 and above, where the overload that takes
			// them exists.
			if (Build.VERSION.SDK_INT >= 16) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				fragment.startActivityForResult(intent, requestCode);
			}
		} else {
			// A context that is not an Activity cannot receive a result, so it starts the activity
			// plainly and the request code is dropped.
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= 16) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}
	}
}
