/*
 * Redraws one row of the tag list's adapter, at the index fixed when the task was built. It casts
 * the activity's adapter field to SuitListByTagAdapter on each run.
 */
package com.dralalio.app.android.ui.page.suit.tag;

class ItemChangedTask implements Runnable{

    final SuitListByTagActivity activity;
    final int index;

    ItemChangedTask(final SuitListByTagActivity activity, final int index){
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        ((SuitListByTagAdapter)activity.adapter).notifyItemChanged(index);
    }
}
