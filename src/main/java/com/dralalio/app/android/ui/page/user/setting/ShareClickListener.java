/*
 * Debounced handler that opens the link-share chooser with a fixed download URL, a fixed title and
 * the download_share string from the activity's resources.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {

	final MyCommonSettingsActivity activity;
	
	ShareClickListener(MyCommonSettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View view) {
		CYZSShareViewChooser.startLinkShare(activity, "http://www.app-download.example/app", "时尚小站推荐", activity.resources.getString(R.string.download_share));
	}

}
