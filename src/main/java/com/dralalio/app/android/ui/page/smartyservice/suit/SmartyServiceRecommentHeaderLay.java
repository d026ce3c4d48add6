/*
 * Header row for the suit list that inflates a layout holding one title text view and shows it
 * only when given text.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class SmartyServiceRecommentHeaderLay extends FrameLayout {

    private TextView titleView;

    public SmartyServiceRecommentHeaderLay(Context context) {
        this(context,null);
    }

    public SmartyServiceRecommentHeaderLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartyServiceRecommentHeaderLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.smartyservice_recommentheader_lay, this);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * A null or empty title hides the text view rather than showing a blank row; any other text is
     * set and made visible again.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }
}
