/*
 * Save action in the long-press dialog. It shows the loading state, saves the displayed image
 * either from its bitmap or from its URL, and dismisses the dialog. Results are reported through
 * the pager's handler.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.StorageUtils;

class SaveOptionListener extends DebouncedClickListener{
	@Override
	public void onDebouncedClick(View v) {
		owner.pager.showLoading();
		// drawableToBitmap can return null, which the check below handles by falling back to the
		// image URL.
		Bitmap bitmap = ImageUtils.drawableToBitmap(owner.imageView.getDrawable());
		if(bitmap != null){
			StorageUtils.saveBitmap(owner.pager, bitmap, owner.pager.handler, false);
		} else {
			// 没有可用的位图时按图片地址保存
			StorageUtils.saveImageByUrl(owner.pager, 600, owner.imageUrl, owner.pager.handler);
		}
		// The dialog closes as soon as the save starts, not when it finishes.
		owner.pager.actionDialog.dismiss();
	}

	final ImageLongClickListener owner;

	SaveOptionListener(ImageLongClickListener listener) {
		super();
		owner = listener;
	}
}
