/*
 * Backs the comment tab's list, which mixes CYZSComment entries with other CYZSModel rows, such as
 * the GoodsDetailExtraModel items the comment fragment appends. getItemViewType maps each
 * CYZSComment to 108 and any other item to its own adapterItemType. onCreateViewHolder turns that
 * number into a holder class, and onBindViewHolder hands the item and its position to that
 * holder's bindTo.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraCommentAllGoodsVH;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraCommentEmptyViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraCommentViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraFixedViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraGoodsTitleViewHolder;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraGoodsViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

public class CommentListAdapter extends AbstractRecyclerAdapter<CYZSModel> {

    public CommentListAdapter(Context context, List<CYZSModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // The CYZSComment check comes first, so a comment's own adapterItemType is never
        // consulted; a comment whose field holds 105 still gets 108.
        CYZSModel item = items.get(position);
        if (item instanceof CYZSComment) {
            return 108;
        }

        return item.adapterItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // These numbers must match getItemViewType and the types the fragment gives its rows (110
        // and 105); 107 is also the value the span lookup and the decoration test for one-span
        // cells.
        switch (viewType) {
            case 109:
                viewHolder = new GoodsDetailExtraCommentEmptyViewHolder(context, parent);
                break;
            case 108:
                viewHolder = new GoodsDetailExtraCommentViewHolder(context, parent);
                break;
            case 110:
                viewHolder = new GoodsDetailExtraCommentAllGoodsVH(context, parent);
                break;
            case 105:
                viewHolder = new GoodsDetailExtraFixedViewHolder(context, parent);
                break;
            case 106:
                viewHolder = new GoodsDetailExtraGoodsTitleViewHolder(context, parent);
                break;
            case 107:
                viewHolder = new GoodsDetailExtraGoodsViewHolder(context, parent);
                break;
            // Unknown types fall back to CYZSDefaultViewHolder instead of failing; the span lookup
            // still gives them getSpanCount() spans.
            default:
                viewHolder = new CYZSDefaultViewHolder(context, parent);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made above is a BaseViewHolder, so the cast below holds for holders created
        // by this adapter.
        CYZSModel model = items.get(position);

        ((BaseViewHolder) holder).bindTo(model, position);
    }
}
