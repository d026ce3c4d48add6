/*
 * Supplies item_simple_list as the row layout to AbstractListAdapter and leaves both bindView and
 * bindItem empty, so rows show only what the layout itself defines.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

public class SimpleListAdapter extends AbstractListAdapter{


    public SimpleListAdapter(Context context, List<?> _list) {
        super(context, _list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_simple_list;
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {

    }

    @Override
    protected void bindView(View view, int position) {
    }
}
