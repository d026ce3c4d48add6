/*
 * Scroll listener for the material grid that records the last visible position during scrolling
 * and, once scrolling stops, asks the dialog for the next page when the user is within six items
 * of the end.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 素材列表监听
 */
class MaterialScrollListener extends RecyclerView.OnScrollListener {
    final MaterialGroupDialog dialog;

    MaterialScrollListener(MaterialGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        dialog.scrollState=newState;
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        int totalCount=layoutManager.getChildCount();
        int totalItemCount=layoutManager.getItemCount();
        // Example: with 40 items loaded, loadMore runs when scrolling is idle and the last visible
        // position is 34 or more; loadMore's own flags block duplicate requests.
        if(totalCount>0&&dialog.scrollState==RecyclerView.SCROLL_STATE_IDLE){
            if(dialog.lastVisiblePosition>=totalItemCount-6){
                dialog.loadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the grid's layout manager to be a GridLayoutManager.
        GridLayoutManager layoutManager=(GridLayoutManager)recyclerView.getLayoutManager();
        dialog.lastVisiblePosition=layoutManager.findLastVisibleItemPosition();
    }
}
