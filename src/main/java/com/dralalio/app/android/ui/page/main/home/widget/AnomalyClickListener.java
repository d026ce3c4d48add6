/*
 * One-method click callback that SuitGuideToggleClick implements.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

public interface AnomalyClickListener {
    void onClick(View v);
}
