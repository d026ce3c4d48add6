/*
 * Click listener that dismisses the material group dialog it holds; that dialog attaches it to its
 * close layout in initView.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final MaterialGroupDialog dialog;

    CloseClickListener(MaterialGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
