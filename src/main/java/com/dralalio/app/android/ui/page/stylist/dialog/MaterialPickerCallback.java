/*
 * Three callbacks a picker host implements for back, confirm and reset.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

public interface MaterialPickerCallback {

    void onBack();

    void onConfirm();

    void onReset();

}
