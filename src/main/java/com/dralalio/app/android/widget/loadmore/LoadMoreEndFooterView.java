/*
 * Footer variant that swaps between a status text and an end image instead of showing a spinner.
 * Every state method sets the text, and setTextVisible picks which of the two children is shown.
 * The hidden child is set INVISIBLE rather than GONE, so the footer's size stays the same.
 */
package com.dralalio.app.android.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class LoadMoreEndFooterView extends CYZSLoadMoreAbstractView {

    private TextView tipText;

    private ImageView endIcon;

    public LoadMoreEndFooterView(Context context) {

        this(context, null);
    }

    public LoadMoreEndFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreEndFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_load_more_end_footer, this);
        tipText = (TextView) findViewById(R.id.text);
        endIcon = (ImageView) findViewById(R.id.image);
    }

    @Override
    public void reset(LoadMoreState state) {

        // Clears the text without changing which child is visible.
        tipText.setText("");
    }

    @Override
    public void showLoading(LoadMoreState state) {

        tipText.setText(R.string.loadmore_footer_view_loading_text);
        setTextVisible(true);

        setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(LoadMoreState state, boolean loadMoreData, boolean isFirst) {

        // A later page writes its status text but then hides it and shows the end image. The first
        // page shows whatever text is already set, for example the loading text from showLoading.
        if (!isFirst) {
            if (loadMoreData) {
                tipText.setText(R.string.loadmore_footer_view_default_text);
            } else {
                tipText.setText(R.string.loadmore_footer_view_no_more_text);
            }
            setTextVisible(false);

        } else {
            setTextVisible(true);
        }
    }

    @Override
    public void showNoMore(LoadMoreState state) {

        tipText.setText(R.string.loadmore_footer_view_no_data_text);
        setTextVisible(true);

    }

    @Override
    public void showError(LoadMoreState state, String hint, String detail) {

        tipText.setText(R.string.loadmore_footer_view_error_text);
        setTextVisible(true);
    }

    /**
     * After any call exactly one of the text and the icon is visible: true shows the text and
     * false shows the icon.
     */
    public void setTextVisible(boolean isVisible) {

        if (isVisible) {
            tipText.setVisibility(View.VISIBLE);
            endIcon.setVisibility(View.INVISIBLE);

        } else {

            tipText.setVisibility(View.INVISIBLE);
            endIcon.setVisibility(View.VISIBLE);
        }
    }

}
