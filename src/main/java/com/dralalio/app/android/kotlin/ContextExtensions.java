/*
 * Context helpers for colors, drawables and two dialogs. Each checks its arguments with Kotlin's
 * Intrinsics, which throws on a null argument, and getDrawable also throws if ContextCompat
 * returns null. showDatePicker opens a date dialog at a given date or today and reports the pick
 * through DateSetListener. showSingleChoiceDialog lists the values with one preselected and
 * reports the choice through ChoiceClickListener.
 */
package com.dralalio.app.android.kotlin;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.DateUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContextExtensions {
    public static final int getColor(Context $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextCompat.getColor($receiver, id);
    }

    public static final Drawable getDrawable(Context $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Drawable drawable = ContextCompat.getDrawable($receiver, id);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "ContextCompat.getDrawable(this, id)");
        return drawable;
    }

    public static final void showDatePicker(Context context, String startDate, String title, DateSetCallback callback) {
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        Intrinsics.checkParameterIsNotNull(startDate, "preDate");
        Intrinsics.checkParameterIsNotNull(title, "title");
        // Defaults to today's date. DatePickerDialog counts months from 0, so the month read here
        // is lowered by one.
        int year = Integer.parseInt(DateUtils.formatYear(DateUtils.currentSeconds()));
        int month = Integer.parseInt(DateUtils.formatMonth(DateUtils.currentSeconds())) - 1;
        int day = Integer.parseInt(DateUtils.formatDay(DateUtils.currentSeconds()));
        // A non-empty startDate must hold year, month and day as numbers split by dots, or parsing
        // or indexing throws. Its month is lowered by one too, so a month part of 3 opens the
        // picker at index 2.
        if (!(startDate.length() == 0)) {
            List list = StringsKt.split(startDate, new String[]{"."}, false, 0);
            year = Integer.parseInt((String) list.get(0));
            month = Integer.parseInt((String) list.get(1)) - 1;
            day = Integer.parseInt((String) list.get(2));
        }
        DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert, new DateSetListener(callback), year, month, day);
        dialog.setTitle(title);
        // The dialog is always a DatePickerDialog here, so it is always shown through
        // VdsAgent.showDialog.
        if (!(dialog instanceof DatePickerDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    public static final void showSingleChoiceDialog(Context $receiver, String[] values, int current, ItemSelectCallback callback) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(values, "values");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder($receiver);
        // current is the index checked when the dialog opens.
        dialogBuilder.setSingleChoiceItems(values, current, new ChoiceClickListener(callback, values));
        dialogBuilder.show();
    }

}
