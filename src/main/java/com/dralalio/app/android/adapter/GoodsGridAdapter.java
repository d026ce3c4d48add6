/*
 * Shows a flat goods list two per row: list row p maps to items 2p and 2p+1, so the row count is
 * half the item count rounded up. On first use, getCustomView inflates a row layout and builds a
 * GoodsRowHolder with two GoodsCellHolders. Later calls reuse the holder from the view's tag.
 * bindRow fills the left cell and either fills or hides the right one. getLayoutId, bindView and
 * bindItem do no work here.
 */
package com.dralalio.app.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

import java.util.List;

/**
 * 每行两个单品的Adapter
 */
public class GoodsGridAdapter extends AbstractListAdapter {

    // 预设长度
    private final int imageSize;

    /**
     * Cell image width is the screen width minus one dimension resource, halved, minus another. A
     * 1080px screen with 40px and 20px dimensions gives (1080 - 40) / 2 - 20 = 500px.
     */
    public GoodsGridAdapter(Activity activity, List list) {
        super(activity, list);
        imageSize = (AppContext.getScreenWidth() -
                AppContext.baseContext.getResources().getDimensionPixelSize(2131296444)) / 2 -
                AppContext.baseContext.getResources().getDimensionPixelSize(2131296442);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public int getDefaultCount() {
        // Integer division rounds up here: 5 items give (5 + 1) / 2 = 3 rows, 4 items give 2, and
        // an empty list gives 0.
        return (items.size() + 1) / 2;
    }

    @Override
    protected void bindView(View view, int position) {

    }

    @Override
    protected void bindItem(Object o, Object o1, int i) {

    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        GoodsRowHolder rowHolder;
        if (convertView == null) {
            rowHolder = new GoodsRowHolder(this);
            convertView = inflater.inflate(R.layout.pay_recommend_goods_item, null);
            initRow(convertView, rowHolder);
        } else {
            rowHolder = (GoodsRowHolder) convertView.getTag();
        }
        bindRow(position, rowHolder);
        return convertView;
    }

    private void initRow(View convertView, GoodsRowHolder rowHolder) {
        initLeftCell(convertView, rowHolder.leftCell);
        initRightCell(convertView, rowHolder.rightCell);
        convertView.setTag(rowHolder);
    }

    private void initLeftCell(View convertView, GoodsCellHolder cell) {
        cell.image = (CYZSDraweeView) convertView.findViewById(R.id.product_img);
        cell.nameText = (TextView) convertView.findViewById(R.id.product_name);
        cell.priceText = (TextView) convertView.findViewById(R.id.product_price);
        cell.tagView = (ChuanyiTagView) convertView.findViewById(R.id.tag);
    }

    private void initRightCell(View convertView, GoodsCellHolder cell) {
        cell.image = (CYZSDraweeView) convertView.findViewById(R.id.product_img2);
        cell.nameText = (TextView) convertView.findViewById(R.id.product_name2);
        cell.priceText = (TextView) convertView.findViewById(R.id.product_price2);
        cell.tagView = (ChuanyiTagView) convertView.findViewById(R.id.tag2);
    }

    private void bindRow(int position, GoodsRowHolder rowHolder) {
        bindCell(position * 2, rowHolder.leftCell);
        // With 5 items, row 2 binds index 4 on the left. Index 5 fails the check, so the right
        // cell is made INVISIBLE, which keeps its layout space.
        if (position * 2 + 1 < items.size()) {
            setCellVisibility(rowHolder.rightCell, View.VISIBLE);
            bindCell(position * 2 + 1, rowHolder.rightCell);
        } else {
            setCellVisibility(rowHolder.rightCell, View.INVISIBLE);
        }
    }

    private void setCellVisibility(GoodsCellHolder cell, int visibility) {
        cell.image.setVisibility(visibility);
        cell.nameText.setVisibility(visibility);
        cell.priceText.setVisibility(visibility);
        cell.tagView.setVisibility(visibility);
    }

    private void bindCell(int position, GoodsCellHolder cellHolder) {
        CYZSGoods item = (CYZSGoods) items.get(position);
        double price = item.price;
        String priceStr;

        // A price of -1 shows "未知". Any other price is truncated, not rounded, so 59.9 shows as "￥
        // 59".
        if (price != -1) {
            priceStr = "￥ " + (int)price;
        } else {
            priceStr = "未知";
        }
        cellHolder.priceText.setText(priceStr);
        cellHolder.nameText.setText(item.name);
        cellHolder.image.setOnClickListener(new GoodsClickListener(this, item));

        cellHolder.image.setWidthFromRatio(imageSize, 3, 4);
        ImageLoadUtils.loadImageSized(item.image, cellHolder.image, 300);

        // The tag appears only when AppContext.icons has an entry for iconId with a non-empty
        // icon. Otherwise it is set GONE, which also hides a tag left from a reused cell.
        CYZSIcon badge = AppContext.icons.get(item.iconId);
        if (badge != null && !TextUtils.isEmpty(badge.icon)) {
            cellHolder.tagView.applyIconLayout(0, badge);
            cellHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            cellHolder.tagView.setVisibility(View.GONE);
        }
    }
}
