/*
 * Footer that shows a progress spinner and a status line for paged loading. showLoading shows the
 * spinner and makes the whole footer visible. showResult, showNoMore and showError each hide the
 * spinner with INVISIBLE, so the layout keeps its height, and set a status text. The LoadMoreState
 * argument is accepted but never read here.
 */
package com.dralalio.app.android.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class LoadMoreDefaultFooterView extends CYZSLoadMoreAbstractView{

    protected ProgressBar progressBar;
    protected TextView tipText;

    public LoadMoreDefaultFooterView(Context context) {
        this(context,null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_load_more_default_footer, this);
        tipText = (TextView) findViewById(R.id.text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    @Override
    public void reset(LoadMoreState state) {
        // Only the text is cleared; the spinner and the footer keep whatever visibility they had.
        tipText.setText("");
    }

    @Override
    public void showLoading(LoadMoreState state) {
        progressBar.setVisibility(View.VISIBLE);
        tipText.setText(R.string.loadmore_footer_view_loading_text);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(LoadMoreState state, boolean loadMoreData, boolean isFirst) {
        progressBar.setVisibility(View.INVISIBLE);
        // For later pages the text says whether more can be loaded. On the first page only an
        // empty result changes the text, so a first page with data keeps the loading text while
        // the spinner disappears.
        if (!isFirst) {
            if (loadMoreData) {
                tipText.setText(R.string.loadmore_footer_view_default_text);
            }else{
                tipText.setText(R.string.loadmore_footer_view_no_more_text);
            }
        } else {
            if (!loadMoreData) {
                tipText.setText(R.string.loadmore_footer_view_no_data_text);
            }
        }
    }

    @Override
    public void showNoMore(LoadMoreState state) {
        progressBar.setVisibility(View.INVISIBLE);
        tipText.setText(R.string.loadmore_footer_view_no_data_text);
    }

    @Override
    public void showError(LoadMoreState state, String hint, String detail) {
        progressBar.setVisibility(View.INVISIBLE);
        tipText.setText(R.string.loadmore_footer_view_error_text);
    }

}
