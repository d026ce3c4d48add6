/*
 * A profile edit row: it inflates a title, a value label, an arrow and a divider into itself.
 * Callers set the title and value text, toggle the divider and read the value back. The value
 * label also serves as a status badge when it shows the authorized text.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ShapeTextView;

public class EditInfoItemLay extends LinearLayout {

    private TextView titleView;
    private ShapeTextView valueView;
    private View arrowView;
    private View dividerView;

    public EditInfoItemLay(Context context) {
        super(context);
        initViews();
    }

    public EditInfoItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EditInfoItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so the child views exist before any setter is called; the
     * layout's root is added into this LinearLayout.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_edit_info_item_lay, this);
        titleView = (TextView) findViewById(R.id.title);
        valueView = (ShapeTextView) findViewById(R.id.value);
        arrowView = findViewById(R.id.arrow);
        dividerView = findViewById(R.id.divider);
    }

    public void setData(String title, String value) {
        // Null or empty text shows as an empty label rather than failing.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        valueView.setText(TextUtils.isEmpty(value) ? "" : value);
        // Only the exact text "已授权" gets the highlighted badge style, white text on the main
        // color. Any other value, including empty, gets dark text on white.
        if ("已授权".equals(value)) {
            valueView.setTextColor(Color.WHITE);
            valueView.setFillColor(getResources().getColor(R.color.main_color));
        } else {
            valueView.setTextColor(getResources().getColor(R.color.cl_222222));
            valueView.setFillColor(Color.WHITE);
        }
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setData, this leaves the current text and fill colors unchanged.
     */
    public void setValue(String str) {
        valueView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * Returns the text as displayed, units included, for example "170cm", which the profile
     * screen's pickers parse back.
     */
    public String getValue() {
        return valueView.getText().toString();
    }

}
