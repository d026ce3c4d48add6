package com.ichuanyi.icy.ui.page.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;

/**
 * The privacy prompt of the login screens. It is shown until the user has answered once: an
 * answer stores "key_had_showed_privacy_dialog" and is passed to the listener.
 */
public class PrivacyDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private LoginDialogListener listener;

    /**
     * Kotlin-style factory holder, as callers reach it through PrivacyDialogFragment.Companion.
     */
    public static final class Companion {
        public PrivacyDialogFragment newInstance() {
            return new PrivacyDialogFragment();
        }
    }

    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener; the register screen names it by its agree answer.
     */
    public void setOnAgreeListener(LoginDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_content)
                .setPositiveButton(R.string.privacy_dialog_agree, new AnswerListener(true))
                .setNegativeButton(R.string.privacy_dialog_disagree, new AnswerListener(false))
                .create();
    }

    void onAnswer(boolean agreed) {
        AppSettings.getInstance().putBoolean("key_had_showed_privacy_dialog", true);
        dismissAllowingStateLoss();
        if (listener == null) return;
        if (agreed) {
            listener.onPositiveClick();
        } else {
            listener.onNegativeClick();
        }
    }

    private class AnswerListener implements DialogInterface.OnClickListener {
        private final boolean agreed;

        AnswerListener(boolean agreed) {
            this.agreed = agreed;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            onAnswer(agreed);
        }
    }
}
