/*
 * Adapts the recommend list of one grid row to cells of the recommend item layout, pairing each
 * cell view with a RecommandItemHolder that knows the owning grid holder.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel$Recommend;
class RecommandItemAdapter extends AbstractListAdapter {
    final RecommandItemVH itemVh;

    public RecommandItemAdapter(RecommandItemVH holder, Context context, List list) {
        super(context, list);
        this.itemVh = holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.suit_list_by_tag_recommend_item;
    }

    @Override
    protected void bindView(View view, int position) {
        // The holder is stored as the view's tag; bindItem expects the holder object it receives
        // to be this type and casts it back.
        view.setTag(new RecommandItemHolder(itemVh, view));
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        RecommandItemHolder h = (RecommandItemHolder) holder;
        SuitListByTagModel$Recommend m = (SuitListByTagModel$Recommend) item;
        h.bind(m);
    }
}
