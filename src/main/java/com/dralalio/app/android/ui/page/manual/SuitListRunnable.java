package com.dralalio.app.android.ui.page.manual;

class SuitListRunnable implements Runnable{
    final SuitListCallback callback;
    SuitListRunnable(SuitListCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
        // Pads the bottom by the height the rows leave unfilled. For example, listHeight 1200 with
        // 3 rows of 300 gives 300; a full list gives 0.
        int diff = callback.activity.listHeight - (callback.activity.itemList.size() * callback.activity.itemHeight);
        callback.activity.listHolder.recyclerView.setPadding(0,0,0,diff > 0?diff:0);
        callback.activity.adapter.setTabId(callback.activity.selectedIndex.indexId);
        // After a reload while the float button showed, jump to row 1, load the next page and
        // clear the flag.
        if (callback.activity.floatButtonShown){
            callback.activity.listHolder.recyclerView.scrollToPosition(1);
            callback.activity.loadNextPage();
            callback.activity.floatButtonShown = false;
        }
    }
}
