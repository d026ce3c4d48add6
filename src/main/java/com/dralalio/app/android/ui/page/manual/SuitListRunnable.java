package com.dralalio.app.android.ui.page.manual;

import java.util.List;

class SuitListRunnable implements Runnable{
    final SuitListCallback callback;
    final List<ManualSubIndex> list;
    SuitListRunnable(SuitListCallback callback, List<ManualSubIndex> list){
        this.callback = callback;
        this.list = list;
    }
    @Override
    public void run() {
        // Cleared and refilled here on the UI thread, right before notifyDataSetChanged. A null
        // parse leaves the list empty.
        callback.activity.suitList.clear();
        if (list != null)
            callback.activity.suitList.addAll(list);
        callback.activity.manualAdapter.notifyDataSetChanged();
        // Pads the bottom by the height the rows leave unfilled. For example, contentHeight 1200 with
        // 3 rows of 300 gives 300; a full list gives 0.
        int diff = callback.activity.contentHeight - (callback.activity.suitList.size() * callback.activity.coverFlowTop);
        callback.activity.recyclerView.listView.setPadding(0,0,0,diff > 0?diff:0);
        callback.activity.manualAdapter.setTabId(callback.activity.selectedIndex.indexId);
        // After a reload while the top cover flow showed, jump to row 1, collapse the header and
        // clear the flag.
        if (callback.activity.coverFlowFocused){
            callback.activity.recyclerView.listView.scrollToPosition(1);
            callback.activity.showCollapsedHeader();
            callback.activity.coverFlowFocused = false;
        }
    }
}
