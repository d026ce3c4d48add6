/*
 * Inflates vh_mine_divide as a fixed divider row; the row has no child views to cache and no model
 * data to show, so both overrides are empty.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class DivideVH extends BaseViewHolder<MinePageAdapterModel.DivideVHModel> {

    public DivideVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_divide);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(MinePageAdapterModel.DivideVHModel divideVHModel, int position) {
    }
}
