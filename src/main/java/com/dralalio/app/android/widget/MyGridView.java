/*
 * Makes the grid measure with a very large AT_MOST height bound, so it reports the full height of
 * all its rows instead of a bounded, scrolling height.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// 重定义GridView控件
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
	}

	public void onMeasure(int i, int j) {
		int k = MeasureSpec.makeMeasureSpec(0x1fffffff,
				MeasureSpec.AT_MOST);
		super.onMeasure(i, k);
	}
}
