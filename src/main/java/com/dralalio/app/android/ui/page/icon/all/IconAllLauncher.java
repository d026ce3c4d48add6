/*
 * Opens the all-icons screen by starting its activity with an explicit intent built from the
 * caller's context.
 */
package com.dralalio.app.android.ui.page.icon.all;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconAllLauncher {
    private IconAllLauncher() {
	}

	public final void start(Context context) {
		context.startActivity(new Intent(context, IconAllActivity.class));
	}

	public IconAllLauncher(DefaultConstructorMarker marker) {
	      this();
	   }

}
