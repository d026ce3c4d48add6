/*
 * Runs once, just before the large image view is first drawn. It places that view over the
 * matching thumbnail from TransitionUtils.sharedViews, scaled down to the thumbnail's drawn size.
 * It then animates the view back to its own position and, unless the holder asks for translation
 * only, back to its own size.
 */
package com.dralalio.app.android.utils;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.videoplayer.utils.CommonUtil;

/**
 * 缩略图放大为原图的动画。
 */
final class ThumbnailEnterListener implements ViewTreeObserver.OnPreDrawListener {
	final AnimatedImageHolder host;

	ThumbnailEnterListener(AnimatedImageHolder holder) {
		host = holder;
	}

	@Override
	public boolean onPreDraw() {

		// Removing itself first keeps the setup from repeating on later frames.
		host.getImageView().getViewTreeObserver().removeOnPreDrawListener(this);
		boolean result = false;

		// 位置为 -2 时使用备用位置
		final int pos = host.getPosition() == -2 ? host.getFallbackPosition() : host
				.getPosition();
		if (host.getImageView().getDrawable() != null && TransitionUtils.sharedViews != null
				&& TransitionUtils.sharedViews.size() > pos) {
			View v = TransitionUtils.sharedViews.get(pos);
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
				ImageView iv = (ImageView) v;
				PointOffset pt = TransitionUtils.getViewBounds(iv); // 目标view在屏幕上的大小位置，x和y的值含有actionbar高度和statusbar高度
				float[] values = new float[9];
				iv.getImageMatrix().getValues(values);
				int oldWidth = (int) (iv.getDrawable().getBounds().width() * values[Matrix.MSCALE_X]); // 目标图片的宽高，即原图的宽高
				int oldHeight = (int) (iv.getDrawable().getBounds().height() * values[Matrix.MSCALE_Y]);

				float[] newValues = new float[9];
				host.getImageView().getImageMatrix().getValues(newValues);
				int newWidth = (int) (host.getImageView().getDrawable().getBounds().width() * newValues[Matrix.MSCALE_X]); // 所画图片的宽高
				int newHeight = (int) (host.getImageView().getDrawable().getBounds().height() * newValues[Matrix.MSCALE_Y]);

				// The shift is the gap between the centres of the two drawn images: a thumbnail at
				// screen x 100 drawn 200 px wide centres at 200, and a 1000 px image at offset 0
				// centres at 500, so tx is -300.
				int tx = (int) (pt.x + values[Matrix.MTRANS_X] + oldWidth / 2 - newValues[Matrix.MTRANS_X] - newWidth / 2); // 目标图的x - 所画图的X
				int ty = (int) (pt.y + values[Matrix.MTRANS_Y] + oldHeight / 2 - newValues[Matrix.MTRANS_Y]
						- CommonUtil.getStatusBarHeight(AppContext.baseContext) - newHeight / 2); // 目标图的y
																									// -
																									// 所画图的y
																									// -
																									// 状态栏的高度

				host.getImageView().setPivotX(newValues[Matrix.MTRANS_X] + newWidth / 2); // 设置缩放中心点，这里是显示图的中心点
				host.getImageView().setPivotY(newValues[Matrix.MTRANS_Y] + newHeight / 2);
				host.getImageView().setTranslationX(tx); // 将当前显示图移动到目标图位置
				host.getImageView().setTranslationY(ty);
				// The scale is the size ratio, so 200 over 1000 gives 0.2, and the pivot at the
				// drawn image's centre keeps the scaled image centred on the thumbnail.
				host.getImageView().setScaleX(1f / ((float) newWidth / oldWidth));
				host.getImageView().setScaleY(1f / ((float) newHeight / oldHeight));

				ViewPropertyAnimator vpa = host.getImageView().animate();
				vpa.setDuration(TransitionUtils.animDuration).translationX(0f).translationY(0f);
				if (!host.isTranslateOnly()) { // 如果不仅仅只是移动，那么原地大小也变化
					vpa.scaleX(1f).scaleY(1f);
				}
				if (host.getAnimatorListener() != null) {
					vpa.setListener(host.getAnimatorListener());
				}
				vpa.start();
				result = true;
			}
		}
		// Returning false when no thumbnail or drawable is available cancels this drawing pass
		// without starting an animation.
		return result;
	}
}
