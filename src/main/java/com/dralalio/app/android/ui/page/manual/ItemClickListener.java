/*
 * Debounced click on a sub-index row that opens SuitManualDetailActivity with the adapter's tabId
 * and the row's subIndexId.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ItemClickListener extends DebouncedClickListener{
    final ManualAdapter adapter;
    final ManualSubIndex item;
    ItemClickListener(ManualAdapter adapter,ManualSubIndex item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // tabId is read at click time, so a later setTabId also affects rows bound earlier.
        SuitManualDetailActivity.launch(adapter.context,adapter.tabId,item.subIndexId);
    }
}
