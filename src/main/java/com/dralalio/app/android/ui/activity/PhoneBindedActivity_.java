/*
 * Wires up the phone-binding layout. During onCreate it routes view-change registration to its own
 * notifier, and each setContentView variant then fires that notifier. This lets onViewChanged look
 * up the two text views and the change button, then call ensureDelegate. It also offers
 * intentBuilder for launching and forwards the back key on very old platform versions.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneBindedActivity_
  extends PhoneBindedActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier hierarchyNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this activity's notifier means any registration made during super.onCreate lands
    // here; the previous notifier is put back right after, so the shared slot is left as it was
    // found.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.hierarchyNotifier);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the swap fires notifyViewChanged, which calls onViewChanged and
    // binds phoneTxt and titleTxt before ensureDelegate runs.
    setContentView(R.layout.phone_binded);
  }

  private void registerViewListener(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.hierarchyNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.hierarchyNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.hierarchyNotifier.notifyViewChanged(this);
  }

  public static PhoneBindedActivity_$IntentBuilder_ intentBuilder(Context context) {
    return new PhoneBindedActivity_$IntentBuilder_(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API 5 the back key (keyCode 4) is not routed to onBackPressed by the platform, so the
    // first press, with repeat count 0, is forwarded by hand and held repeats are ignored.
    if (SdkVersionHelper.getSdkInt() < 5) {
      switch (keyCode) {
      case 4:
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.phoneTxt = ((TextView)hasViews.findViewById(R.id.phone_number_txt));
    this.titleTxt = ((TextView)hasViews.findViewById(R.id.title_txt));
    View localView = hasViews.findViewById(R.id.phone_change_btn);
    // The click listener is attached only when the layout actually contains the change button.
    if (localView != null) {
      localView.setOnClickListener(new PhoneChangeClickListener(this));
    }
    ensureDelegate();
  }
}
