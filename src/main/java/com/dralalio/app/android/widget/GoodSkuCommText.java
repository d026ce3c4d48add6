/*
 * Option cell for a SKU chooser whose look comes from a status code. applyStatus picks the text
 * and border colours for the status and rebuilds a rounded, bordered background; it runs once from
 * the constructor and again on each setStatus. canBuy is only stored and read back and does not
 * change the look.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * Colour or size option of a goods SKU chooser. status: 0 normal, 1 selected, 2 disabled
 * (cannot be chosen); canBuy tells whether the option has stock at all.
 */
public class GoodSkuCommText extends TextView {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_DISABLED = 2;

    /**
     * Any value other than 1 or 2 is drawn with the normal colours, though getStatus still returns
     * it as given.
     */
    private int status = STATUS_NORMAL;
    private boolean canBuy = true;

    public GoodSkuCommText(Context context) {
        this(context, null);
    }

    public GoodSkuCommText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // setTextSize with a bare number takes scaled pixels, so the 13 follows the user's font
        // size setting.
        setTextSize(13);
        int padH = ScreenUtils.dpToPx(12);
        int padV = ScreenUtils.dpToPx(6);
        setPadding(padH, padV, padH, padV);
        applyStatus();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Sets the status and redraws. Only the look changes: clicks still arrive and the chooser
     * checks getStatus.
     */
    public void setStatus(int status) {
        this.status = status;
        applyStatus();
        invalidate();
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    private void applyStatus() {
        int textColor;
        int strokeColor;
        switch (status) {
            case STATUS_SELECTED:
                textColor = getResources().getColor(R.color.active_color);
                strokeColor = textColor;
                break;
            case STATUS_DISABLED:
                textColor = getResources().getColor(R.color.coupon_not_enable);
                strokeColor = textColor;
                break;
            default:
                textColor = getResources().getColor(R.color.text_color_primary);
                strokeColor = getResources().getColor(R.color.brand_primary);
                break;
        }
        setTextColor(textColor);
        // A new drawable is made on each call. Selected and disabled borders take the text colour,
        // while the normal border has its own colour.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ScreenUtils.dpToPx(2));
        background.setStroke(ScreenUtils.dpToPx(1), strokeColor);
        setBackgroundDrawable(background);
    }
}
