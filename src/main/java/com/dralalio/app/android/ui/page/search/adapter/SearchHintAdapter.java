/*
 * Shows search hint strings in a list using the address item layout. bindView tags each new row
 * view with a SearchHintHolder, and bindItem casts the holder and item it gets to SearchHintHolder
 * and String, so any other types fail there.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

public class SearchHintAdapter extends AbstractListAdapter {

    public SearchHintAdapter(Context context,List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.address_list_item_layout;
    }

    @Override
    protected void bindView(View v, int position) {
        v.setTag(new SearchHintHolder(v));
    }

    /**
     * Writes the hint string into the cached text view.
     */
    @Override
    protected void bindItem(Object holder, Object item, int position) {
        ((SearchHintHolder)holder).bindText((String)item);
    }

}
