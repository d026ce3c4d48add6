/*
 * Footer that shows the state of pulling up to load more, switching its label and a progress bar.
 * Only reset hides the bar and only showRefreshing shows it, so after a refresh the caller must
 * call reset for the bar to disappear.
 */
package com.lornenor.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 正在刷新界面
 * 
 *
 */
public class FootLoadingView extends LinearLayout implements LoadingState {

	private TextView loadingText;
	private ProgressBar loadingProgress;
	
	public FootLoadingView(Context context) {
		this(context, null);
	}

	public FootLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.foot_layout, this);
		loadingText = (TextView) findViewById(R.id.foot_layout_text);
		loadingProgress = (ProgressBar) findViewById(R.id.foot_layout_progress);
	}

	@Override
	public void reset() {
		loadingText.setText(getResources().getString(R.string.pull_up_to_get_more));
		loadingProgress.setVisibility(GONE);
	}

	@Override
	public void showPull() {
		loadingText.setText(getResources().getString(R.string.pull_up_to_get_more));
	}

	@Override
	public void showRefreshing() {
		loadingText.setText(getResources().getString(R.string.pull_to_refresh_refreshing_label));
		loadingProgress.setVisibility(VISIBLE);
	}

	@Override
	public void showRelease() {
		loadingText.setText(getResources().getString(R.string.pull_to_refresh_release_label));
	}

}
