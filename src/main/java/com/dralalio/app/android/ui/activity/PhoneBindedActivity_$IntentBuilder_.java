/*
 * Starts the phone-binding activity for a result from the host set on the builder. It tries a
 * support fragment first, then a platform fragment, then an Activity context.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PhoneBindedActivity_$IntentBuilder_ extends ActivityIntentBuilder<PhoneBindedActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public PhoneBindedActivity_$IntentBuilder_(Context context)
  {
    super(context, PhoneBindedActivity_.class);
  }

  @Override
  public void startForResult(int requestCode)
  {
    if (this.supportFragment != null) {
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    }
    else if (this.fragment != null) {
      // The overload that takes an options bundle exists only from API 16, so older versions drop
      // lastOptions.
      if (Build.VERSION.SDK_INT >= 16)
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      else
        this.fragment.startActivityForResult(this.intent, requestCode);
    }
    else if ((this.context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    } else if (Build.VERSION.SDK_INT >= 16)
      this.context.startActivity(this.intent, this.lastOptions);
    else
      this.context.startActivity(this.intent);
  }
}
