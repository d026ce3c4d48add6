/*
 * Applies index data already stored on SuitManualActivity to the UI: the header tip, the list
 * image, and the cover flow contents. It then picks the default index and starts loading that
 * index's sub-indexes.
 */
package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

class HeaderUpdateRunnable implements Runnable{
    final ManualIndexHandler outer;
    HeaderUpdateRunnable(ManualIndexHandler outer){
        this.outer = outer;
    }
    @Override
    public void run() {
        if (!TextUtils.isEmpty(outer.activity.tip)){
            // headerHolder exists only after the adapter has created row 0, so until then the tip
            // is not shown here.
            if (outer.activity.manualAdapter.headerHolder != null)
                outer.activity.manualAdapter.headerHolder.titleView.setText(outer.activity.tip);
        }
        // The image is skipped unless the URL is non-empty and both sizes are positive.
        if (!TextUtils.isEmpty(outer.activity.image) && outer.activity.imageWidth > 0 && outer.activity.imageHeight > 0){
            outer.activity.recyclerView.setImage(outer.activity.image, outer.activity.imageWidth, outer.activity.imageHeight, outer.activity);
        }
        if (!outer.activity.indexList.isEmpty()){
            outer.activity.coverAdapter.notifyDataSetChanged();
            //有多个index时默认选中第二个
            if (outer.activity.indexList.size() > 1){
                // With two or more indexes, the one at position 1 becomes the default, and both
                // cover flows are moved there. A single index uses position 0 and leaves the flows
                // as they are.
                outer.activity.selectedIndex = outer.activity.indexList.get(1);
                outer.activity.coverFlow.setSelection(1,false);
                if (outer.activity.manualAdapter.bannerHolder != null)
                    outer.activity.manualAdapter.bannerHolder.coverFlow.setSelection(1,false);
            } else {
                outer.activity.selectedIndex = outer.activity.indexList.get(0);
            }
            // Runs only when indexList is non-empty, after selectedIndex has been set above.
            outer.activity.loadSubIndex();
        }
    }
}
