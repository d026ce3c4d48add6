/*
 * Adapts DatePickerDialog's date-set event to a DateSetCallback, passing year, month and day
 * unchanged, so month keeps the dialog's zero-based count; with a null callback the event is
 * dropped.
 */
package com.dralalio.app.android.kotlin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    DateSetListener(DateSetCallback callback) {
        this.callback = callback;
    }

    @Override public final void onDateSet(DatePicker view, int year, int month, int day) {
        DateSetCallback callback = this.callback;
        if(callback != null) {
            callback.onDateSelected(year, month, day);
        }

    }

    final DateSetCallback callback;
}
