/*
 * Auto-complete field that asks for suggestions at any input length.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 不限输入字符数即进行搜索联想
 *
 */
public class MyAutoCompleteTextView extends AutoCompleteTextView {
	public MyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyAutoCompleteTextView(Context context) {
		super(context);
	}

	/**
	 * Always true, so the threshold is ignored and filtering runs after every edit, even on empty
	 * text.
	 */
	@Override
	public boolean enoughToFilter() {
		return true;
	}
}
