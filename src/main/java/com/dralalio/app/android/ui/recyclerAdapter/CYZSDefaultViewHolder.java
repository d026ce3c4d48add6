/*
 * Holder backed by a new empty View, with no child views to find and nothing to bind, so any model
 * it is given shows as blank.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;

public class CYZSDefaultViewHolder extends BaseViewHolder<CYZSModel> {

    public CYZSDefaultViewHolder(Context context, ViewGroup parent) {
        super(context, parent, new View(context));
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void bindTo(CYZSModel model, int position) {

    }

}
