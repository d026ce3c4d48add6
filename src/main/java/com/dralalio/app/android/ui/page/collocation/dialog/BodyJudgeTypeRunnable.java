/*
 * Runs on the UI thread with a judged body type. It dismisses the dialog, which also hides its
 * overlay, and passes the type to setStepInput only when the host activity is a
 * CollocationActivity; with any other host the dialog simply closes.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import com.dralalio.app.android.ui.page.collocation.CollocationActivity;

class BodyJudgeTypeRunnable implements Runnable{

    final BodyJudgeResponseCallback listener;
    final String bodyType;

    BodyJudgeTypeRunnable(BodyJudgeResponseCallback listener,String bodyType){
        this.listener = listener;
        this.bodyType = bodyType;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();

        if (listener.dialog.getActivity() instanceof CollocationActivity) {
            ((CollocationActivity) listener.dialog.getActivity()).setStepInput(bodyType);
        }
    }
}
