/*
 * Share action in the long-press dialog. When QR text has been decoded from the image, it asks
 * AppController to resolve that text to an app link and lets LinkResolveCallback open the result.
 * The dialog closes either way.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.AppController;

class ShareOptionListener extends DebouncedClickListener{
	@Override
	public void onDebouncedClick(View v) {
		// With no decoded QR text, no request is made and the tap only closes the dialog.
		if(!TextUtils.isEmpty(owner.pager.qrCodeContent)) {
			AppController.getInstance(owner.pager).getAppLink(owner.pager.qrCodeContent, new LinkResolveCallback(this));
		}
		owner.pager.actionDialog.dismiss();
	}

	final ImageLongClickListener owner;

	ShareOptionListener(ImageLongClickListener listener) {
		super();
		owner = listener;
	}
}
