/*
 * Shows a section title with a coloured divider and a subtitle, or collapses to padding when there
 * is no title. bind sets the colour and texts, then shows or hides all three views together based
 * on the title alone.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class NGGBSectionHeaderView extends FrameLayout {
    View divider;
    TextView titleText;
    private TextView subtitleText;

    public NGGBSectionHeaderView(Context context) {
        super(context);
        init();
    }

    public NGGBSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_goods_group_buy_section_header, this);

        divider = findViewById(R.id.divider);
        titleText = (TextView) findViewById(R.id.headerTitle);
        subtitleText = (TextView) findViewById(R.id.subtitle);
    }

    public void bind(String primaryColor, String title, String subtitle, String imageUrl) {
        if (!TextUtils.isEmpty(primaryColor)) {
            divider.setBackgroundColor(Color.parseColor(primaryColor));
        }
        // An empty subtitle keeps the previous text, and the subtitle view is still shown whenever
        // a title exists.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText.setText(subtitle);
        }
        if(!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            divider.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            setPadding(0, ScreenUtils.dpToPx(20), 0, ScreenUtils.dpToPx(8));
            // Each bind that has a title adds another pre-draw listener to the title's view tree.
            titleText.getViewTreeObserver().addOnPreDrawListener(new SectionHeaderPreDrawListener(this));
        } else {
            divider.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);

            // Without a title or an image, the header keeps only a 10dp top padding. With an
            // image, the padding from earlier binds stays.
            if (TextUtils.isEmpty(imageUrl)) {
                setPadding(0, ScreenUtils.dpToPx(10), 0, 0);
            }
        }
    }
}
