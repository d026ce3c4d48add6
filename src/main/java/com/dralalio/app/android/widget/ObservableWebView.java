/*
 * Reports each scroll change to every registered OffsetListener, together with the bottom edge of
 * the visible area and the scaled content height. Comparing those two values tells whether the
 * page has reached its end.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 夜集 带回调方法的WebView
 */
public class ObservableWebView extends WebView {

	private List<OffsetListener> scrollListeners = new ArrayList<OffsetListener>();

	public ObservableWebView(Context context) {
		super(context);
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The content height is scaled to view pixels and floored. For example, content height
		// 1000 at scale 1.5 gives 1500.
		int contentHeight = (int) Math.floor(getContentHeight()
				* getScale());
		int webViewHeight = getMeasuredHeight();

		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollListeners.size() > 0) {
			for (int i = 0; i < scrollListeners.size(); i++) {
				// The third value is the visible bottom edge. With scrollY 700 and height 800 it
				// is 1500, which equals the content height in the example above.
				scrollListeners.get(i).onOffsetChanged(l, t,
						(getScrollY() + webViewHeight), contentHeight);
			}
		}
	}

	public void addScrollListener(OffsetListener scrollListener) {
		// Null and already-present listeners are skipped, and presence is checked with equals
		// through contains.
		if (scrollListener != null && !hasScrollListener(scrollListener)) {
			scrollListeners.add(scrollListener);
		}
	}

	public boolean hasScrollListener(OffsetListener scrollListener) {
		if (scrollListener != null && scrollListeners.contains(scrollListener)) {
			return true;
		}
		return false;
	}
}
