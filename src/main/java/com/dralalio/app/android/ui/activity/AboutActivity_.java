/*
 * Subclass that binds AboutActivity's views and click listeners once the layout is set. onCreate
 * installs this instance's notifier, registers the activity as listener, runs the parent's
 * onCreate and then restores the previous notifier. Setting the content view then calls
 * notifyViewChanged, which leads to onViewChanged. That method finds the views, attaches listeners
 * to those present, and only then calls reportPageDuration and ensureDelegate. All three
 * setContentView overloads notify, so any of them triggers the binding.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this instance's notifier makes the registration in init_ land on it and not
		// on a notifier shared with other components.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier before the layout is set. The listener is already
		// registered on onViewChangedNotifier_, which the setContentView overrides call directly.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after super.onCreate; it goes through the override below, which fires
		// onViewChanged.
		setContentView(R.layout.about_app);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public void setContentView(android.view.View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Only platforms older than ECLAIR need the back key turned into onBackPressed by hand; on
		// newer ones the call falls through to the normal handling.
		if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		contactLayout = hasViews.findViewById(R.id.contact_cyzs_lay);
		versionText = ((TextView) hasViews.findViewById(R.id.versionName));
		enterUrl = ((TextView) hasViews.findViewById(R.id.enter_cyzs_url));
		contactNumber = ((TextView) hasViews.findViewById(R.id.contact_cyzs_number));
		checkVersionView = ((TextView) hasViews.findViewById(R.id.checkNewVersion));
		// Each listener is attached only if its view exists in the inflated layout, so a missing
		// id is skipped silently.
		if (contactLayout != null) {
			contactLayout.setOnClickListener(new ContactClickListener(this));
			contactLayout.setOnLongClickListener(new ContactLongClickListener(this));
		}
		if (checkVersionView != null) {
			checkVersionView.setOnClickListener(new CheckVersionListener(this));
		}
		if (versionText != null) {
			versionText.setOnClickListener(new VersionClickListener(this));
		}
		View view_icon = hasViews.findViewById(R.id.icon);
		if (view_icon != null) {
			view_icon.setOnClickListener(new IconClickListener(this));
		}
		View view_enter_cyzs_lay = hasViews.findViewById(R.id.enter_cyzs_lay);
		if (view_enter_cyzs_lay != null) {
			view_enter_cyzs_lay.setOnLongClickListener(new EnterLongClickListener(this));
		}

        // Must come after the fields above are assigned: ensureDelegate dereferences versionText,
        // contactNumber, contactLayout and enterUrl with no null checks.
        reportPageDuration();
        ensureDelegate();
	}

}
