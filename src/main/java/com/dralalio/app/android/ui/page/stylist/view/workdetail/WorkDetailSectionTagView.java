/*
 * Section header that has a title and a divider, with the divider's height matched to the title.
 * setTitleText sets the text and registers a PreDrawListener. After layout, that listener copies
 * the title's measured height onto the divider.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class WorkDetailSectionTagView extends LinearLayout {

    View divider;

    TextView titleText;

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.divider = findViewById(R.id.divider);
        this.titleText = (TextView) findViewById(R.id.titleText);
    }

    public WorkDetailSectionTagView(Context context) {
        super(context);
    }

    public WorkDetailSectionTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTitleText(String title) {
        // An empty or null title leaves the text and the divider height as they were and registers
        // no listener. Each non-empty call adds a new one-shot listener.
        if (!TextUtils.isEmpty(title)) {
            this.titleText.setText(title);
            this.titleText.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        }
    }
}
