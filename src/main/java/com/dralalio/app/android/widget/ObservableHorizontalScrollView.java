/*
 * Forwards every scroll position change to one optional listener, after the HorizontalScrollView
 * has handled it.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Only one listener is held; setting another replaces it, and setting null stops the
	 * callbacks.
	 */
	private ScrollListener scrollListener = null;

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public ObservableHorizontalScrollView(Context context) {
		super(context);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener gets this view with the new and old horizontal and vertical offsets.
		if(scrollListener != null){
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

}
