/*
 * Captures the current TouchImageView as a bitmap, decodes a QR code from it, and stores the
 * decoded text in the pager's qrCodeContent, where the share option later reads it.
 */
package com.dralalio.app.android.ui.page.image.show;

import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.TouchImageView;

class ImageEncodeRunnable implements Runnable {
	@Override
	public void run() {
		pager.qrCodeContent = ImageUtils.decodeQrCodeFromBitmap(ImageLoadUtils.captureView(imageView));
	}

	final ImageZoomViewerPager pager;

	final TouchImageView imageView;

	ImageEncodeRunnable(ImageZoomViewerPager imagezoomviewerpager, TouchImageView touchimageview) {
		super();
		pager = imagezoomviewerpager;
		imageView = touchimageview;
	}
}
