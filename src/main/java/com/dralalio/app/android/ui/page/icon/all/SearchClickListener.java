/*
 * Opens the search screen preselected to the icon tab when the bound view is clicked, first
 * reporting the click to the GrowingIO analytics agent.
 */
package com.dralalio.app.android.ui.page.icon.all;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
    final IconAllActivity activity;

    @Override
    @Instrumented
    public final void onClick(View view) {
       VdsAgent.onClick(this, view);
       SearchActivity.startWithTab((Context)this.activity, "ICON");
    }

    SearchClickListener(IconAllActivity activity) {
       super();
       this.activity = activity;
    }
 }
