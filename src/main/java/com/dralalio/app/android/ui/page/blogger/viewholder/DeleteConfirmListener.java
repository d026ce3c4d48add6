/*
 * Runs when the recall dialog is confirmed: it sends the recall request for the owner's position
 * and subscribes DeleteCallback to the reply.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.main.tab.home.api.ApiHolder;

final class DeleteConfirmListener implements DialogClickListener {
    @Override
    public final void onClick(CYZSAlertDialog dialog) {
        ApiHolder.api.recallBlogger(this.owner.position).subscribe((rx.Observer)(new DeleteCallback(this)));
        // The dialog closes right after the request is subscribed, without waiting for the reply.
        dialog.dismiss();
    }

    DeleteConfirmListener(DeleteClickListener2 owner) {
        this.owner = owner;
    }

    final DeleteClickListener2 owner;
}
