/*
 * Two click hooks for StartupView: primary from its main click, secondary from the arrow.
 */
package com.dralalio.app.android.ui.page.smartyservice;

public interface StartupCallback {
    public void onPrimaryClick();
    public void onSecondaryClick();
}
