/*
 * List adapter for the goods grid inside one daily section. getCustomView creates a
 * CYZSGoodsItemLay when it has no reusable view with a holder, bindView configures that view once
 * and stores a GoodsItemHolder as its tag, and bindItem converts each ShoppingGoodsModel to
 * CYZSGoods and fills the view. Column count is read only when a view is first configured, while
 * image ratio and click callback are read on each bind.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.bean.ShoppingGoodsModel;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class DailyGoodsAdapter extends AbstractListAdapter {
    private int columnCount;
    ResultCallback<String> clickCallback;
    private CYZSImageRatio imageRatio;
    /**
     * Half the screen width less 5dp, used as each item's image width. For example, on a 1080px
     * screen where 5dp is 15px, (1080 - 15) / 2 gives 532 by integer division.
     */
    private final int gutter = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0F)) / 2;

    public DailyGoodsAdapter(Context context, List<?> mList) {
        super(context, mList);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public int getDefaultCount() {
        return items.size();
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used; getCustomView builds the cell view itself.
        return 0;
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a tag was never set up by bindView, so it is replaced by a fresh
        // item view as well.
        if (convertView == null || convertView.getTag() == null) {
            convertView = new CYZSGoodsItemLay(context);
            bindView(convertView, position);
        }
        bindItem(convertView.getTag(), getItem(position), position);
        return convertView;
    }

    @Override
    protected void bindView(View view, int position) {
        GoodsItemHolder holder = (GoodsItemHolder) view.getTag();
        if (holder == null) {
            holder = new GoodsItemHolder(this);
            holder.goodsItemView = (CYZSGoodsItemLay) view;
            holder.goodsItemView.setSource(columnCount, "");
            holder.goodsItemView.setSourceType(7);
            holder.goodsItemView.setImageWidth(gutter);
            holder.goodsItemView.setImageStyle(1);
            view.setTag(holder);
        }
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // Items of any other type are left unbound, so a recycled view keeps showing its previous
        // goods.
        if (item != null && item instanceof ShoppingGoodsModel) {
            CYZSGoods goods = CYZSGGoodsModel.converToGoods((ShoppingGoodsModel)item);
            final GoodsItemHolder goodsHolder = (GoodsItemHolder) holder;
            goodsHolder.goodsItemView.setImageRatio(imageRatio);
            goodsHolder.goodsItemView.setGoods(goods);
            // A new listener is built on each bind so that a click reports the goods of the
            // current position, not of an earlier one.
            goodsHolder.goodsItemView.setGoodsIdListener(new GoodsClickCallback(this, goods));
        }
    }

    public void setClickCallback(ResultCallback<String> clickCallback) {
        this.clickCallback = clickCallback;
    }
}
