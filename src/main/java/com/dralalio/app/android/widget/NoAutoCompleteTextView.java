/*
 * An input field whose performFiltering does nothing, so typed text never reaches the adapter's
 * filter and no suggestion list is built from it.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NoAutoCompleteTextView extends MyAutoCompleteTextView {
	
	public NoAutoCompleteTextView(Context context) {
		super(context);
	}

	public NoAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// 不做过滤，关闭自动补全
	@Override
	protected void performFiltering(final CharSequence text, final int keyCode) {}
}
