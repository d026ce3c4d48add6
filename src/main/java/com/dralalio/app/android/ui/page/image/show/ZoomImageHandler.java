/*
 * Turns background results for the image viewer pager into toasts and image updates. It holds the
 * pager only through a WeakReference and ignores every message once the pager is gone, so queued
 * messages do not keep it alive. The message code selects the action: a load failure, a save
 * result, a loaded bitmap or GIF for the current page, or a save error.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.TouchImageView;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifDrawable;

class ZoomImageHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		ImageZoomViewerPager pager = pagerRef.get();
		if(pager != null) {
			switch (message.what) {
				case 102:
					ImageLoadUtils.showToast("获取图片失败");
					pager.hideLoading();
					break;

				case 1:
					// The save result carries its location under the "uri" key, and a null value
					// selects the second toast.
					String url = message.getData().getString("uri");
					LogUtil.debug("save pic to " + url);
					pager.hideLoading();
					if (url != null) {
						ImageLoadUtils.showToast("\u5DF2\u4FDD\u5B58\u5230\u672C\u5730\u76F8\u518C\uFF01");
					} else {
						ImageLoadUtils.showToast("\u4FDD\u5B58\u5931\u8D25\uFF01");
					}
					break;

				case 103:
					if (message.obj != null) {
						// The page at currentIndex is looked up when the message is handled, so
						// the image goes to whichever page is current at that moment.
						TouchImageView mImageView = (TouchImageView) pager.pageViews.get(pager.currentIndex).findViewById(R.id.handler_image);
						// An obj of any other type is ignored, but the loading state is still
						// hidden below.
						if (message.obj instanceof Bitmap) {
							mImageView.setImageBitmap((Bitmap) message.obj);
						} else if (message.obj instanceof GifDrawable) {
							mImageView.setImageDrawable((GifDrawable) message.obj);
						}
					}
					pager.hideLoading();
					break;

				// Unlike the other codes, this one shows a toast without hiding the loading state.
				case 2:
					ImageLoadUtils.showToast("\u4FDD\u5B58\u5931\u8D25\uFF01");
					break;
			}
		}
	}

	/**
	 * Weak so the handler does not keep the pager alive.
	 */
	private final WeakReference<ImageZoomViewerPager> pagerRef;

	ZoomImageHandler(ImageZoomViewerPager imagezoomviewerpager) {
		pagerRef = new WeakReference(imagezoomviewerpager);
	}
}
