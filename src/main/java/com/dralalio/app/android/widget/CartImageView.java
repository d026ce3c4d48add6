/*
 * An ImageView whose every constructor installs a CartClickListener built from the view and its
 * Context, so instances react to clicks the same way whether inflated or created in code.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CartImageView extends ImageView {

	public CartImageView(Context context) {
		super(context);
		setupClick(context);
	}

	public CartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupClick(context);
	}

	public CartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupClick(context);
	}

	private void setupClick(final Context context){
		setOnClickListener(new CartClickListener(this, context));
	}
}
