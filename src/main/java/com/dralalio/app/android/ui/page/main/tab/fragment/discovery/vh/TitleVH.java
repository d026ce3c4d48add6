/*
 * Shows a static title row on the discovery page and returns true from getFullSpan. Its content
 * comes entirely from the layout, and findView and bindTo do nothing, so any model passed in, even
 * null, leaves the row unchanged.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class TitleVH extends BaseViewHolder<CYZSModel> {

    public TitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_discovery_title_item);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(CYZSModel model, int position) {
    }
}
