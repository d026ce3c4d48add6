/*
 * Binds a section title model to the single title text view in its layout, and hides that view
 * when there is no title to show.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;

public final class TaobaoTransitionGoodsTitleVH extends com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder<com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsTitleModel> {

    public TaobaoTransitionGoodsTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.taobao_transition_goods_title);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(final com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsTitleModel cyzsModel, final int position) {
        // A null model, a null title or an empty title each hide the view and return early. The
        // success path has to set VISIBLE again because a recycled holder may have been hidden by
        // an earlier bind.
        if (cyzsModel == null || cyzsModel.getTitle() == null || cyzsModel.getTitle().length() == 0) {
            ((TextView) itemView.findViewById(R.id.title)).setVisibility(View.GONE);
            return;
        }

        ((TextView) itemView.findViewById(R.id.title)).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.title)).setText(cyzsModel == null ? null :cyzsModel.getTitle());
    }
}
