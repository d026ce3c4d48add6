/*
 * A full-size overlay that inflates the suit guide layout into itself and wires three taps. The
 * background and the left image hide the overlay, and the report text opens the report link and
 * logs a statistic. The caller then places the content block and its arrow with setTopMargin.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class CollocationSuitGuideLay extends RelativeLayout {

    private View arrowView;

    private View contentView;

    public CollocationSuitGuideLay(Context context) {
        this(context, null);
    }

    public CollocationSuitGuideLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollocationSuitGuideLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.popup_layout_guide_suit, this);
        contentView = findViewById(R.id.llContent);
        arrowView = findViewById(R.id.ivArrow);

        // The listener is on the overlay itself, so any tap that no child consumes hides the
        // guide.
        setOnClickListener(new GuideHideClickListener(this));
        findViewById(R.id.ivLeft).setOnClickListener(new GuideCloseClickListener(this));
        findViewById(R.id.tvReport).setOnClickListener(new GuideReportClickListener(this));
    }

    public void setTopMargin(int top) {

        RelativeLayout.LayoutParams controlLp = (LayoutParams) contentView.getLayoutParams();
        controlLp.setMargins(0, top, 0, 0);

        LayoutParams arrowLp = (LayoutParams) arrowView.getLayoutParams();

        // The arrow sits 15dp from the left and 143dp above the content's top margin. Both params
        // are changed in place and nothing here requests a layout, so the new margins apply on the
        // next layout pass.
        arrowLp.setMargins(ScreenUtils.dpToPx(15.0F), top - ScreenUtils.dpToPx(143.0F), 0, 0);
    }
}
