/*
 * Shows recommended goods in cells whose width is a 2.5th of the screen width less spacing, each
 * with an image, name, price and a line showing the difference between original and current price.
 * Binding attaches a RecommendClickListener and tags the view with its holder, so taps return
 * through onItemClick as a current layout position for the registered item click listener.
 * setTextColor must be called before any item is bound.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class RecommendListAdapter extends AbstractRecyclerAdapter<NGGBSectionDetailModel> {

    final int itemSize;
    private LayoutInflater layoutInflater;
    private String textColor;

    public RecommendListAdapter(Context context, List<NGGBSectionDetailModel> goodsList) {
        super(context, goodsList);
        layoutInflater = LayoutInflater.from(context);
        int spacing = ScreenUtils.dpToPx(10f);
        int leftWidth = AppContext.getScreenWidth() - spacing * 3;
        // Three 10dp gaps are taken from the screen width and the rest divided by 2.5, e.g. 1080px
        // wide at 3x density: 1080 - 90 = 990, and 990 / 2.5 gives 396px.
        this.itemSize = (int) (leftWidth / 2.5);
    }

    /**
     * Expects a string Color.parseColor accepts, such as "#FF3300"; parseColor throws when a cell
     * is bound otherwise.
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = layoutInflater.inflate(R.layout.item_new_goods_group_buy_personality_recommend, parent, false);
        return new RecommendViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = ((RecommendViewHolder) holder);
        NGGBSectionDetailModel goodsModel = this.items.get(position);
        bindItem(viewHolder, goodsModel, position);
    }

    private void bindItem(RecommendViewHolder holder, NGGBSectionDetailModel goodsModel, int position) {

        ImageLoadUtils.loadImageSized(goodsModel.image, holder.image, 200);

        holder.nameText.setText(goodsModel.name);

        // The price text is a fixed resource prefix followed by the price with its fraction
        // dropped, e.g. 79.5 appends 79.
        holder.priceText.setText(context.getString(2131230777));
        holder.priceText.append(String.valueOf((int) goodsModel.price));

        // The difference is cut to an int after subtracting, e.g. original 99.0 and price 79.5
        // give 19.
        holder.originalPriceText.setText(String.format(context.getString(2131231322), (int) (goodsModel.originalPrice - goodsModel.price)));
        holder.originalPriceText.setTextColor(Color.parseColor(textColor));

        holder.itemView.setOnClickListener(new RecommendClickListener(this));
        holder.itemView.setTag(holder);
    }

    public void onItemClick(View v) {
        RecommendViewHolder holder = (RecommendViewHolder) v.getTag();
        if (holder != null && v.getId() == holder.itemView.getId()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        }
    }
}
