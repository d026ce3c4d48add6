/*
 * Builds a horizontal chooser button in code from three styled attributes: a highlighted flag, an
 * optional icon and a label. highlighted picks a pink or white background with white or green
 * text. A non-zero icon resource puts an image before a left-aligned label; otherwise a single
 * full-width centered label is added. Attributes are read once at construction, and the views are
 * built then, so later field changes have no effect.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class ChooserButton extends LinearLayout {

    private boolean highlighted = false;
    private Context context;
    private int iconRes = 0;
    private String text;

    public ChooserButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChooserButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ChooserButton(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ChooserButton);
            // Indexes 0, 1 and 2 follow the attribute order in R.styleable.ChooserButton. recycle
            // returns the array for reuse, so it must not be touched after that.
            highlighted = typedArray.getBoolean(0, false);
            iconRes = typedArray.getResourceId(1, 0);
            text = typedArray.getString(2);
            typedArray.recycle();
        }
        // The button is built even without attributes: the code-only constructor gets a white
        // background and an empty centered label.
        build();
    }

    private void build() {
        final ChooserButton button = this;
        button.setOrientation(HORIZONTAL);
        AndroidUtils.setBackgroundResourceCompat(button,
                highlighted?R.drawable.chooser_pink_btn_bg:R.drawable.chooser_white_btn_bg);
        if (iconRes != 0) {
            ImageView img = new ImageView(context);
            LayoutParams imgLayoutParams = new LayoutParams(ScreenUtils.dpToPx(20f),
                    LayoutParams.WRAP_CONTENT);
            // The icon is 20 dp wide, with 40 dp of space before it and 30 dp between it and the
            // label.
            imgLayoutParams.setMargins(ScreenUtils.dpToPx(40f), 0, ScreenUtils.dpToPx(30f), 0);
            img.setLayoutParams(imgLayoutParams);
            img.setImageResource(iconRes);
            button.addView(img);

            // The local name shadows the field, so the label text is read as this.text; null or
            // empty shows nothing.
            TextView text = new TextView(context);
            text.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            text.setTextColor(getResources().getColor(highlighted?R.color.white:R.color.chooser_txt_green_color));
            text.setText(TextUtils.isEmpty(this.text)? "" : this.text);
            button.addView(text);
        } else {
            TextView text = new TextView(context);
            text.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            text.setTextColor(getResources().getColor(highlighted?R.color.white:R.color.chooser_txt_green_color));
            text.setText(TextUtils.isEmpty(this.text)? "" : this.text);
            button.addView(text);
        }
    }

}
