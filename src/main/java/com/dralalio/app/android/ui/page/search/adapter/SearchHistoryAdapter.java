/*
 * Shows past search strings in a list using the address item layout. bindView tags each new row
 * view with a SearchHistoryHolder, and bindItem casts the holder and item it gets to
 * SearchHistoryHolder and String, so other types fail there.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

public class SearchHistoryAdapter extends AbstractListAdapter {

    public SearchHistoryAdapter(Context context,List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.address_list_item_layout;
    }

    @Override
    protected void bindView(View v, int position) {
        v.setTag(new SearchHistoryHolder(v));
    }

    /**
     * Writes the history string into the cached text view.
     */
    @Override
    protected void bindItem(Object holder, Object item, int position) {
        ((SearchHistoryHolder)holder).bindText((String)item);
    }

}
