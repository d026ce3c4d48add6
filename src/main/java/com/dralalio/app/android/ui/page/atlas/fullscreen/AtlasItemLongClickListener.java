/*
 * Long-press handler that creates one ActionDialog per item fragment on first use and reuses it
 * afterwards. It shows the QR-code option only when codeUrl is non-empty, then displays the
 * dialog.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ActionDialog;

class AtlasItemLongClickListener implements View.OnLongClickListener {

    final AtlasItemFragment fragment;

    AtlasItemLongClickListener(AtlasItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {

        if (fragment.dialog == null) {
            fragment.dialog = new ActionDialog(fragment.getContext(), R.style.Ok2Dialog, fragment);
        }

        fragment.dialog.setCodeOptionVisible(!TextUtils.isEmpty(fragment.codeUrl));
        ActionDialog dialog = fragment.dialog;
        // Dialog instances are shown through VdsAgent.showDialog; any other type calls show
        // directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
