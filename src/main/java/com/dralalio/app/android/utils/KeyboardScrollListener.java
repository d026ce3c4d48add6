package com.dralalio.app.android.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs on every layout pass and scrolls contentView so that focusView stays above the soft
 * keyboard.
 */
final class KeyboardScrollListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final View contentView;
	final View focusView;

	KeyboardScrollListener(View contentView, View focusView) {
		this.contentView = contentView;
		this.focusView = focusView;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		// r will be populated with the coordinates of your view that area
		// still visible.
		contentView.getWindowVisibleDisplayFrame(r);

		// compare screen height to visible window rect, if larger than
		// 150px, it might mean keyboard is showing
		int heightDiff = contentView.getRootView().getHeight()
				- (r.bottom);
		// 对于不同的手机可能需要自行调整一个合适的值用来判断键盘的打开或关闭
		if (heightDiff > 150) {
			// if softkeyboard visible, get the visible window rect bottom
			// +view height
			try {
				int location[] = new int[2];
				focusView.getLocationInWindow(location);
				// Example: field top 1000, height 100 and visible bottom 900 give 200. The distance
				// is added to the current scroll, and the result is never below zero.
				int sollto = location[1] + focusView.getHeight() - (r.bottom);// 获得内容view与软键盘的距离
				contentView.scrollTo(0, Math.max(0, contentView.getScrollY() + sollto));
			} catch (Exception e) {
				LogUtil.debug("888——异常信息" + e.toString());
				// If measuring fails, the content falls back to no scroll.
				contentView.scrollTo(0, 0);
			}
		} else {
			// softkeyboard hidden
			contentView.scrollTo(0, 0);
		}
	}
}
