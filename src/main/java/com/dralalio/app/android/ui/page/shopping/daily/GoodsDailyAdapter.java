/*
 * RecyclerView adapter for daily sections. Each row is a DailyViewHolder that reads the settings
 * kept here when it binds, so a change to column count, ratio or callback applies only to rows
 * bound afterwards.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;

import java.util.List;

public class GoodsDailyAdapter extends AbstractRecyclerAdapter<GoodsDailyListModel> {
    int columnCount;
    ResultCallback<String> clickCallback;
    CYZSImageRatio imageRatio;
    /**
     * Field initialisers run after the super constructor returns; this string is appended to every
     * row's date text.
     */
    String countSuffix = resources.getString(R.string.goods_daily_count);

    public GoodsDailyAdapter(Context context, List<GoodsDailyListModel> items) {
        super(context, items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so the inflater does not apply layout params from the row
        // layout's root.
        return new DailyViewHolder(this, inflater.inflate(R.layout.daily_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((DailyViewHolder) viewHolder).bind(position);
    }

    public void setClickCallback(ResultCallback<String> clickCallback) {
        this.clickCallback = clickCallback;
    }
}
