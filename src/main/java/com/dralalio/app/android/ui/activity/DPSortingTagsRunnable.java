/*
 * Rebuilds the sort container on the UI thread. It removes every existing child, adds one
 * SortDPTagViewGroup per tag in list order, then calls showSortState(0).
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.widget.SortDPTagViewGroup;

import java.util.Iterator;
import java.util.List;

class DPSortingTagsRunnable implements Runnable
{
    final List tags;
    final DPSortingCallback parent;
    
    DPSortingTagsRunnable(DPSortingCallback dpsortingcallback, List rst) {
        parent = dpsortingcallback;
        tags = rst;
    }

    @Override
    public void run() {
        parent.activity.sortContainer.removeAllViews();
        SortDPTagViewGroup sortdptagviewgroup;
        // addView sits in the loop's update clause, so each group is added only after setData has
        // filled it; an empty list leaves the container empty.
        for(Iterator it = tags.iterator(); it.hasNext(); parent.activity.sortContainer.addView(sortdptagviewgroup)) {
            SortDPTag sortdptag = (SortDPTag)it.next();
            sortdptagviewgroup = new SortDPTagViewGroup(parent.activity);
            sortdptagviewgroup.setData(sortdptag);
        }

        parent.activity.showSortState(0);
    }
}
