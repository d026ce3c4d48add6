/*
 * Text-only footer that reuses the default footer layout but touches only its text view, so the
 * spinner stays as the layout defines it. Both result strings are read from resources at
 * construction. setNoMoreText can replace the no-more string, and showResult then uses it on later
 * pages.
 */
package com.dralalio.app.android.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class LoadMoreTextFooterView extends CYZSLoadMoreAbstractView{

    private TextView tipText;
    private String noMoreText;
    private String loadMoreText;


    public LoadMoreTextFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreTextFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreTextFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_load_more_default_footer, this);
        tipText = (TextView) findViewById(R.id.text);

        // These are held as strings so setNoMoreText can override the default. The loading,
        // no-data and error texts are always read straight from resources.
        noMoreText = getResources().getString(R.string.loadmore_footer_view_no_more_text);
        loadMoreText = getResources().getString(R.string.loadmore_footer_view_default_text);
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setFooterTextSize(int size){
        // TextView.setTextSize treats the value as sp.
        tipText.setTextSize(size);
    }

    @Override
    public void reset(LoadMoreState state) {
        tipText.setText("");
    }

    @Override
    public void showLoading(LoadMoreState state) {
        tipText.setText(R.string.loadmore_footer_view_loading_text);
        // Only showLoading changes the footer's visibility; no method here hides it.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(LoadMoreState state, boolean loadMoreData, boolean isFirst) {
        // A first-page result leaves the text unchanged.
        if (!isFirst) {
            if (loadMoreData) {
                tipText.setText(loadMoreText);
            }else{
                tipText.setText(noMoreText);
            }
        }
    }

    @Override
    public void showNoMore(LoadMoreState state) {
        tipText.setText(R.string.loadmore_footer_view_no_data_text);
    }

    @Override
    public void showError(LoadMoreState state, String hint, String detail) {
        tipText.setText(R.string.loadmore_footer_view_error_text);
    }

}
