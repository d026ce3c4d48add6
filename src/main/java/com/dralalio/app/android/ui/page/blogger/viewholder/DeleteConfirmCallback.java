/*
 * Runs when the withdraw dialog is confirmed. It sends the recall request for the stored id and
 * hands the reply to DeleteResultCallback.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.main.tab.home.api.ApiHolder;

final class DeleteConfirmCallback implements DialogClickListener {
	final DeleteClickListener parent;

	@Override
	public final void onClick(CYZSAlertDialog dialog) {
		ApiHolder.api.recallBlogger(this.parent.position).subscribe((rx.Observer) new DeleteResultCallback(this));
		// The dialog closes right after subscribing, without waiting for the reply.
		dialog.dismiss();
	}

	DeleteConfirmCallback(DeleteClickListener deleteClickListener) {
		this.parent = deleteClickListener;
	}
}
