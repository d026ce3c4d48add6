/*
 * Shows the BMI dialog when the BMI button on the body summary card is tapped, once the debounce
 * in DebouncedClickListener lets the click through. It reads the adapter's context, so that
 * context must be an activity that extends BaseActivity.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.collocation.dialog.BMIDialog;

class BmiClickListener extends DebouncedClickListener {

    final CollocationReportAdapter adapter;

    BmiClickListener(CollocationReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        BMIDialog dialog = new BMIDialog();
        // The cast throws ClassCastException if the adapter was built with a Context that is not a
        // BaseActivity.
        FragmentTransaction transaction = ((BaseActivity) adapter.context).getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(transaction, "bmiClick");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, transaction, "bmiClick");
        }
    }
}
