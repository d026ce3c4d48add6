/*
 * Feeds a RecyclerView with ad images that seem to repeat without end: the reported item count is
 * the list size times 1000, and each position maps back to a list entry by modulo. The constructor
 * works out one shared image size from the screen width and the first item's proportions. View
 * holders read itemWidth and itemHeight directly, and click listeners read clickListener.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ICYSelectAdvAdapter extends AbstractRecyclerAdapter<ICYSelectAdvItemModel> {

    private Context adapterContext;

    private List<ICYSelectAdvItemModel> advItems;
    int itemWidth;
    int itemHeight;

    public ICYSelectAdvAdapter(Context context, List<ICYSelectAdvItemModel> items) {
        super(context, items);
        adapterContext = context;
        advItems = items;
        // With an empty list both sizes stay 0. The width is the screen width minus 30dp on each
        // side, e.g. 1080px at density 3 gives 1080 - 90*2 = 900. The height keeps the first
        // item's width:height, e.g. 750x300 gives 900*300/750 = 360, and every item is drawn at
        // this one size.
        if (advItems.size() > 0) {
            //计算出图片宽度
            //1 通过屏幕宽度，计算出图片宽度
            itemWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(30.0F) * 2;
            //2 通过图片原始比例，计算出图片高度
            ICYSelectAdvItemModel itemModel = advItems.get(0);
            itemHeight = itemWidth * itemModel.height / itemModel.width;
        }
    }

    ResultCallback<Integer> clickListener;

    @Override
    public int getItemCount() {
        // With 3 items this reports 3000 positions. An empty list reports 0, so no bind runs.
        return advItems.size() * 1000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ICYSelectAdvViewHolder(this, adapterContext, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ICYSelectAdvViewHolder) viewHolder).bindTo(advItems.get(i % advItems.size()), i % advItems.size());
    }

    public void setClickListener(ResultCallback<Integer> callback) {
        clickListener = callback;
    }
}
