/*
 * Flips one row's checked state when its toggle image is clicked. It stores the new state in the
 * activity's checkedStates at position, redraws the image to match, and then calls the activity's
 * onCancel.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SizeToggleClickListener extends DebouncedClickListener {
	final GoodsSizeChooserActivity activity;
	final int position;
	final ImageView view;

	SizeToggleClickListener(GoodsSizeChooserActivity activity, int position,
			ImageView view) {
		this.activity = activity;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onDebouncedClick(View v) {
		boolean checked = activity.checkedStates.get(position);
		// 当前状态与目标状态相反
		boolean target = !checked;
		activity.checkedStates.set(position, target);
		activity.switchSelectState(view, target);

		activity.onCancel();
	}
}
