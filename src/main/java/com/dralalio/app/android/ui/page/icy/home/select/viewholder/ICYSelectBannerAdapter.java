/*
 * Feeds an endlessly scrolling banner row by reporting a thousand times the real item count and
 * mapping each adapter position back onto the model list by remainder. Card size is fixed once in
 * the constructor from the screen width and the first model's proportions. BannerItemViewHolder
 * reads itemWidth, itemHeight and itemClickListener directly.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.callback.ValueCallback2;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * description：精选banner适配器
 */
public class ICYSelectBannerAdapter extends RecyclerListAdapter<ICYSelectAdvItemModel> {
    private Context context;
    private List<ICYSelectAdvItemModel> models;
    int itemWidth, itemHeight;
    ValueCallback2<Integer> itemClickListener;

    public ICYSelectBannerAdapter(Context context, List<ICYSelectAdvItemModel> datas) {
        super(context, datas);
        this.context = context;
        this.models = datas;
        // With an empty list both sizes stay 0. Otherwise every card takes the first model's
        // aspect ratio. Example: a 1080px screen at 3x density gives 1080 - 90*2 = 900 wide, and a
        // 750x300 first model then gives 900*300/750 = 360 high.
        if (models.size() > 0) {
            itemWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F) * 2;
            ICYSelectAdvItemModel model = models.get(0);
            itemHeight = itemWidth * model.height / model.width;
        }
    }

    @Override
    public int getItemCount() {
        // items are repeated so the banner can keep scrolling
        return models.size() * 1000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerItemViewHolder(this, context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BannerItemViewHolder) holder).bindTo(models.get(position % models.size()), position % models.size());
    }

    public void setItemClickListener(ValueCallback2<Integer> listener) {
        this.itemClickListener = listener;
    }
}
