package com.dralalio.app.android.ui.page.suit.detail;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for a suit's goods. The list is laid out two per row, so an odd count is padded
 * with a placeholder goods. Each cell gets a SuitGoodsViewHolder that reads sourceId and
 * sourceName from this adapter when a goods item is tapped.
 */
public class SuitGoodsAdapter extends AbstractListAdapter {

    private ArrayList<CYZSGoods> goodsList;

    int sourceId;

    String sourceName;

    public SuitGoodsAdapter(Context context, List<CYZSGoods> items, int sourceId, String sourceName) {
        super(context, items);
        setGoodsList(items);

        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setGoodsList(List<CYZSGoods> items) {
        // goodsList keeps the caller's list without padding, while items may be a padded copy.
        goodsList = (ArrayList) items;

        // For example, 5 goods produce a new 6-item list whose last entry has goodsId "0", which
        // SuitGoodsViewHolder draws as a blank cell. An even count, including zero, is used as
        // given, and the caller's list is never changed.
        if (items.size() % 2 != 0) {
            List<CYZSGoods> newList = new ArrayList<>(items);
            CYZSGoods emptyGoods = new CYZSGoods();
            emptyGoods.goodsId = "0";
            // 数量是奇数个的话就补一个空的商品把数量变成偶数
            newList.add(emptyGoods);
            this.items = newList;
        } else {
            this.items = items;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_list_suit_detail_goods;
    }

    @Override
    protected void bindView(View convertView, int position) {
        // The holder is stored as the view's tag; bindItem later receives it and the goods to
        // draw.
        convertView.setTag(new SuitGoodsViewHolder(this, convertView));
    }

    @Override
    protected void bindItem(Object holder, Object tag, int position) {
        // A null holder is skipped, so nothing is drawn for that position.
        if (holder != null) {
            ((SuitGoodsViewHolder) holder).bindGoods((CYZSGoods) tag);
        }
    }

}
