/*
 * Receives the year, month and day a date picker reports through DateSetListener.
 */
package com.dralalio.app.android.kotlin;

public interface DateSetCallback {
    void onDateSelected(int year, int month, int day);
}
