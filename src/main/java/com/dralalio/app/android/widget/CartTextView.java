/*
 * Shows the cart item count as badge text. It refreshes from the shared AppContext.userCartCount
 * each time its window gains focus, and losing focus changes nothing.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 购物车数量
 */
public class CartTextView extends TextView {
    public CartTextView(Context context) {
        super(context);
    }

    public CartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogUtil.debug("CartTextView onWindowFocusChanged " + hasWindowFocus);
        if (hasWindowFocus) {
            if (AppContext.userCartCount > 0) {
                // Counts above 99 are capped in the label: 150 shows "99+" and 7 shows "7". A
                // count of zero or less hides the view with GONE, so it takes no space.
                String number = (AppContext.userCartCount > 99) ? "99+" : String.valueOf(AppContext.userCartCount);
                setText(number);
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }
}
