/*
 * A TextView subclass whose three constructors pass straight to TextView and add no behavior, so
 * it acts exactly like a plain TextView.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 夜集 自定义TextView
 */
public class NightMarketTimeTextView extends TextView {

	public NightMarketTimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NightMarketTimeTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NightMarketTimeTextView(Context context) {
		super(context);
	}

}
