/*
 * Shows a fixed empty-state layout in the transition list. It looks up no views and ignores the
 * bound model and position, so binding leaves the row as inflated.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class TaobaoTransitionEmptyVH extends BaseViewHolder<CYZSModel> {

    public TaobaoTransitionEmptyVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.taobao_transition_empty);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(final CYZSModel cyzsModel, final int position) {

    }
}
