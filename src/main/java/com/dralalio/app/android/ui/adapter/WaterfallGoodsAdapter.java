/*
 * Binds CYZSGoods into two-column waterfall_item cells. It sizes each image to the column width
 * and a height taken from the goods' aspect ratio, with 3:4 as the fallback. It also shows the
 * price, collect state and count and the icon tag. bindView builds a WaterfallViewHolder, pads the
 * item and stores it as the row tag; bindItem reads that tag back. Each bind attaches new collect
 * and detail listeners that capture the goods. These listeners read refType, refName and
 * detailType from this adapter.
 */
package com.dralalio.app.android.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.adapter.base.AbstractSuitListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.common.util.ScreenUtils;
import com.waterfall.ListItem;

import java.util.List;

public class WaterfallGoodsAdapter extends AbstractSuitListAdapter {

    protected int itemWidth;

    int detailType = 0;

    int itemSpacing = ScreenUtils.dpToPx(2.0f);

    public int refType;

    private int horizontalPadding;

    public String refName;

    public WaterfallGoodsAdapter(Activity activity, List<ListItem> list, int refType, String refName, int padding) {
        super(activity, list);
        this.refType = refType;
        this.refName = refName;
        this.horizontalPadding = padding;
        // Each column is half the screen after 15dp is taken off, rounded down. At density 3 on
        // 1080px this is (1080 - 45) / 2 = 517.
        itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(15.0f)) / 2;
    }

    public WaterfallGoodsAdapter(Activity activity, List<ListItem> list, int refType, String refName) {
        // The shorter constructor uses no horizontal padding.
        this(activity, list, refType, refName, 0);
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.waterfall_item;
    }

    @Override
    protected void bindView(View view, @SuppressWarnings("unused") int position) {
        WaterfallViewHolder holder = new WaterfallViewHolder(this);
        holder.image = (CYZSDraweeView) view.findViewById(R.id.waterfall_image);
        holder.collectCountText = (TextView) view.findViewById(R.id.collect_count);
        holder.collectIcon = (ImageView) view.findViewById(R.id.collect_icon);
        holder.priceText = (TextView) view.findViewById(R.id.picture_desc);
        holder.clickArea = view.findViewById(R.id.collect_button);
        holder.tagView = (ChuanyiTagView) view.findViewById(R.id.goods_items_icon_view);
        holder.detailArea = view.findViewById(R.id.detail_lay);
        View layout = view.findViewById(R.id.waterfall_item_lay);
        // Only left and right padding are set; top and bottom are forced to 0.
        layout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object tag, Object object, @SuppressWarnings("unused") int position) {
        WaterfallViewHolder holder = (WaterfallViewHolder) tag;
        // Every item is taken to be a CYZSGoods; any other type throws ClassCastException here.
        CYZSGoods goods = (CYZSGoods) object;

        // A non-positive itemWidth leaves the image's layout params as they are.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = itemWidth;

            // 已有宽高比值，直接赋值
            if (goods.width > 0 && goods.height > 0) {
                // Multiplying before dividing keeps integer precision. With a 517 width and a 600
                // by 800 goods, 517 * 800 / 600 = 689.
                lp.height = itemWidth * goods.height / goods.width;
            } else {
                // 单品的断图宽高：3:4
                lp.height = itemWidth * 4 / 3;
            }
            holder.image.setLayoutParams(lp);
        }
        double price = goods.price;
        // A price of exactly -1 shows the text 未知 ("unknown") instead of a formatted amount.
        String priceText = price == -1d ? "未知" : resources.getString(R.string.rmb, price);
        holder.priceText.setText(priceText);
        holder.clickArea.setOnClickListener(new WaterfallCollectClickListener(this, goods, holder));
        holder.collectIcon.setImageResource(goods.isCollected ? R.drawable.icon_play_collected : R.drawable.icon_play_uncollected);
        // The icon and count are restored from the goods on every bind, since reused cells still
        // show the previous item's state.
        holder.collectCountText.setText(goods.collectCount + "");
        if (!TextUtils.isEmpty(goods.image)) {
            ImageLoadUtils.loadImageSized(goods.image, holder.image, 400);
        }
        holder.detailArea.setOnClickListener(new WaterfallDetailClickListener(this, goods));
        CYZSIcon icon = AppContext.icons.get(goods.iconId);
        // The tag is hidden unless AppContext.icons has an entry for iconId with a non-empty icon
        // value.
        if (icon == null || TextUtils.isEmpty(icon.icon)) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            holder.tagView.applyIconLayout(0, icon);
            holder.tagView.setVisibility(View.VISIBLE);
        }
    }
}
