/*
 * Shows a talent detail dialog for the talent captured at construction when a thread item's talent
 * view is tapped, debounced against repeated taps.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.dialog.ForumDetailTalentDialog;

class TalentClickListener extends DebouncedClickListener {
    final ForumHomeThreadItem item;
    final CYZSTalent talent;

    TalentClickListener(ForumHomeThreadItem forumHomeThreadItem, CYZSTalent talent) {
        this.item = forumHomeThreadItem;
        this.talent = talent;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumDetailTalentDialog dialog = new ForumDetailTalentDialog();
        dialog.setTalent(this.talent);
        // The item's context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentTransaction transaction = ((FragmentActivity)this.item.getContext()).getSupportFragmentManager().beginTransaction();
        // The dialog fades in.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Showing through the analytics agent lets it record the dialog; the tag "talentClick"
        // names the dialog in the fragment manager.
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment)dialog, transaction, "talentClick");
        } else {
            dialog.show(transaction, "talentClick");
        }
    }
}
