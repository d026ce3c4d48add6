package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

/**
 * Applies header title, banner and index selection to the screen, then loads suits.
 */
class HeaderUpdateRunnable implements Runnable{
    final SuitManualHolder outer;
    HeaderUpdateRunnable(SuitManualHolder outer){
        this.outer = outer;
    }
    @Override
    public void run() {
        if (!TextUtils.isEmpty(outer.activity.headerTitle)){
            // headerHolder is null until RecyclerView creates row 0, so the title may be skipped.
            if (outer.activity.adapter.headerHolder != null)
                outer.activity.adapter.headerHolder.titleView.setText(outer.activity.headerTitle);
        }
        // The banner is shown only with a URL and a positive width and height.
        if (!TextUtils.isEmpty(outer.activity.bannerUrl) && outer.activity.bannerWidth > 0 && outer.activity.bannerHeight > 0){
            outer.activity.listHolder.showBanner(outer.activity.bannerUrl, outer.activity.bannerWidth, outer.activity.bannerHeight, outer.activity);
        }
        // With no index, nothing is selected and no suits are loaded.
        if (!outer.activity.indexList.isEmpty()){
            outer.activity.spinnerAdapter.notifyDataSetChanged();
            //有多个index时默认选中第二个
            if (outer.activity.indexList.size() > 1){
                outer.activity.selectedIndex = outer.activity.indexList.get(1);
                outer.activity.firstSpinner.setSelection(1,false);
                if (outer.activity.adapter.bannerHolder != null)
                    outer.activity.adapter.bannerHolder.coverFlow.setSelection(1,false);
            } else {
                outer.activity.selectedIndex = outer.activity.indexList.get(0);
            }
            // selectedIndex is assigned first, since SuitListRunnable later reads its indexId.
            outer.activity.loadSuits();
        }
    }
}
