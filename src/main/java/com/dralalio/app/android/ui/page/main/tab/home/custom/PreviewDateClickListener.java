/*
 * Opens a date picker when the preview date field is tapped, preselecting the navibar's current
 * preview date and sending the choice to its date callback.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

final class PreviewDateClickListener implements View.OnClickListener {
    final HomePageNavibarView navibar;

    PreviewDateClickListener(HomePageNavibarView homePageNavibarView) {
        this.navibar = homePageNavibarView;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        Context context = this.navibar.getContext();
        String previewDate = this.navibar.getPreviewDate();
        // The picker title comes from a string resource read fresh on each click; a null result
        // throws before the picker opens.
        String string = this.navibar.getContext().getString(2131231623);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ease_select_preview_date)");
        // The callback is passed on even if it is null.
        ContextExtensions.showDatePicker(context, previewDate, string, this.navibar.getDateSelectListener());
    }
}
