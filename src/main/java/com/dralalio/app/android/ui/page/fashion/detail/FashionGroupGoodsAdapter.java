/*
 * Feeds a RecyclerView a header row, one row per group of goods and a footer row, so the count is
 * always the item count plus two. Position 0 is the header, positions 1 to the item count map to
 * items shifted by one, and the next position is the footer. Header and footer are bound to the
 * detail given by setMediaDetail. The footer flags are copied into the footer holder only when it
 * is created, so setIsEndTopic and setShowNextTips must run before the list is shown.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionFooterVH;
import com.dralalio.app.android.ui.page.fashion.detail.viewholder.FashionHeaderVH;
import com.dralalio.app.android.widget.MediaGroupGoodsListItemView;

import java.util.ArrayList;
import java.util.List;

public class FashionGroupGoodsAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> items = new ArrayList<>();
    private String tag;
    private boolean isEndTopic;
    private boolean showNextTips;
    private CYZSMediaDetail mediaDetail;

    /**
     * A null list leaves the empty list in place; otherwise the caller's list itself is kept, so
     * later changes to it show up after a notify call.
     */
    public FashionGroupGoodsAdapter(List<T> list, Context context) {
        if (list != null) {
            items = list;
        }
        this.context = context;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMediaDetail(CYZSMediaDetail detail) {
        this.mediaDetail = detail;
    }

    public void setShowNextTips(boolean showNextTips) {
        this.showNextTips = showNextTips;
    }

    public void setIsEndTopic(boolean isEnd) {
        this.isEndTopic = isEnd;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 2:items.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // 3: 头部, 1: 商品, 2: 底部, 0: 空白
        if (position == 0) {
            return 3;
        }
        // With three items: 0 is the header, 1 to 3 are goods and 4 is the footer; any later
        // position gets the blank type 0.
        int count = items.size();
        if (position <= count) {
            return 1;
        }
        // count is raised before the comparison, so this matches count plus one.
        if (position == ++count) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = createGoodsViewHolder(parent, viewType);
                break;
            case 2:
                holder = new FashionFooterVH(context, parent);
                ((FashionFooterVH) holder).setIsEndTopic(isEndTopic);
                ((FashionFooterVH) holder).setShowNextTips(showNextTips);
                break;
            case 3:
                holder = new FashionHeaderVH(context, parent);
                break;
            default:
                holder = createBlankViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the position again; it matches the holder, because
        // onCreateViewHolder made that holder for the same type.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                bindGoodsItem(holder, position);
                break;
            case 2:
                ((FashionFooterVH)holder).bindTo(mediaDetail, position);
                break;
            case 3:
                ((FashionHeaderVH)holder).bindTo(mediaDetail, position);
                break;
            default:
                break;
        }
    }

    private RecyclerView.ViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        MediaGroupGoodsListItemView com = new MediaGroupGoodsListItemView(context);
        return new GroupGoodsViewHolder(com);
    }

    private void bindGoodsItem(RecyclerView.ViewHolder holder, int position) {
        GroupGoodsViewHolder goodsViewHolder = (GroupGoodsViewHolder) holder;
        // Adapter position 1 is items index 0, because the header takes position 0. Each item is
        // cast to CYZSGoods.GroupGoods whatever T is, so the list must hold those. An index
        // outside the list leaves the row unbound.
        int goodsPosition = position - 1;
        CYZSGoods.GroupGoods groupGoods = null;
        int size = items.size();
        if (goodsPosition >= 0 && goodsPosition < size) {
            groupGoods = (CYZSGoods.GroupGoods) items.get(goodsPosition);
            ((MediaGroupGoodsListItemView) goodsViewHolder.itemView).bindGroup(tag, groupGoods);
        }
    }

    private RecyclerView.ViewHolder createBlankViewHolder(ViewGroup parent, int viewType) {
        View v = new View(context);
        return new FashionBlankViewHolder(v);
    }
}
