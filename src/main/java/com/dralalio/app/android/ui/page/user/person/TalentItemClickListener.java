/*
 * Shows a talent detail dialog when a row of the page's talent list is tapped. The click is first
 * reported to VdsAgent. The tapped talent is then taken from the TalentAdapter by position and
 * given to a new ForumDetailTalentDialog, which is shown under the tag talentClick.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.adapter.TalentAdapter;
import com.dralalio.app.android.bean.CYZSTalent;
import com.dralalio.app.android.ui.dialog.ForumDetailTalentDialog;

import java.util.List;

class TalentItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalPage page;

    TalentItemClickListener(PersonalPage page) {
        this.page = page;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // talentList's adapter must be a TalentAdapter, and position must index its talents list,
        // or the cast or the get throws.
        List talents = ((TalentAdapter)this.page.talentList.getAdapter()).getTalents();
        ForumDetailTalentDialog dialog = new ForumDetailTalentDialog();
        dialog.setTalent((CYZSTalent)talents.get(position));
        FragmentTransaction transaction = this.page.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(4099);
        // If the dialog is a DialogFragment it is shown through VdsAgent.showDialogFragment;
        // otherwise it is shown directly.
        if(!(dialog instanceof DialogFragment)) {
            dialog.show(transaction, "talentClick");
        } else {
            VdsAgent.showDialogFragment((DialogFragment)dialog, transaction, "talentClick");
        }
    }
}
