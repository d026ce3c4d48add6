/*
 * Click handler that does nothing; attaching it makes content_lay clickable, so taps on it are
 * taken there.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

class TalentContentClickListener implements View.OnClickListener {

    final TalentDialog owner;

    TalentContentClickListener(TalentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
