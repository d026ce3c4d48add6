/*
 * One-method click callback that SuitGuideToggleCallback implements.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

public interface GuideActionCallback {
    void onClick(View v);
}
