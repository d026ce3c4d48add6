/*
 * Shows a ForumDetailTalentDialog for the talent captured at construction when its badge is
 * clicked, committing it through a fade transaction of the hosting activity's support fragment
 * manager.
 */
package com.dralalio.app.android.widget;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.dialog.ForumDetailTalentDialog;

/**
 * Tapping a talent badge of a ForumTalentView shows the talent's dialog (as the forum home rows do).
 */
class TalentClickListener extends DebouncedClickListener {

    final ForumTalentView view;
    final CYZSTalent talent;

    TalentClickListener(ForumTalentView view, CYZSTalent talent) {
        this.view = view;
        this.talent = talent;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumDetailTalentDialog dialog = new ForumDetailTalentDialog();
        dialog.setTalent(talent);
        // The ForumTalentView's context must be a FragmentActivity; any other context makes this
        // cast throw.
        FragmentTransaction transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Both branches show the dialog with the same transaction and the tag talentClick; the
        // DialogFragment case routes the call through VdsAgent.
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, transaction, "talentClick");
        } else {
            dialog.show(transaction, "talentClick");
        }
    }
}
