/*
 * Shows up to three product thumbnails with prices from one goods row, in fixed slots 1 to 3.
 * Slots are inflated and looked up once in the constructor. bind shows as many slots as there are
 * products, loads each image and price, and gives each shown slot a fresh click listener for its
 * product. Only a Context constructor exists, so the view is created in code.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineGoods;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class SearchCombineGoodsView extends FrameLayout {

    public SearchCombineGoodsView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.combine_goods_layout, this);

        container1 = findViewById(R.id.combine_sug_container1);

        container2 = findViewById(R.id.combine_sug_container2);

        container3 = findViewById(R.id.combine_sug_container3);

        image1 = (CYZSDraweeView) findViewById(R.id.sug_image1);

        image2 = (CYZSDraweeView) findViewById(R.id.sug_image2);

        image3 = (CYZSDraweeView) findViewById(R.id.sug_image3);


        price1 = (TextView) findViewById(R.id.sug_price1);

        price2 = (TextView) findViewById(R.id.sug_price2);

        price3 = (TextView) findViewById(R.id.sug_price3);
    }

    public void bind(CombineItem item, String keyword) {
        this.item = item;
        // A null or empty product list hides all three slots.
        if (this.item.goods == null || this.item.goods.size() == 0) {
            container1.setVisibility(GONE);
            container2.setVisibility(GONE);
            container3.setVisibility(GONE);
        } else if (this.item.goods.size() >= 3) {
            container1.setVisibility(VISIBLE);
            container2.setVisibility(VISIBLE);
            container3.setVisibility(VISIBLE);
            // Each thumbnail is requested with a size argument of 200.
            ImageLoadUtils.loadImageSized(this.item.goods.get(0).image, image1, 200);
            ImageLoadUtils.loadImageSized(this.item.goods.get(1).image, image2, 200);
            ImageLoadUtils.loadImageSized(this.item.goods.get(2).image, image3, 200);
            // The price is passed as a long to the goods_price format string.
            price1.setText(getResources().getString(R.string.goods_price, this.item.goods.get(0).price));
            price2.setText(getResources().getString(R.string.goods_price, this.item.goods.get(1).price));
            price3.setText(getResources().getString(R.string.goods_price, this.item.goods.get(2).price));
            container1.setOnClickListener(createItemListener(this.item.goods.get(0)));
            container2.setOnClickListener(createItemListener(this.item.goods.get(1)));
            container3.setOnClickListener(createItemListener(this.item.goods.get(2)));
        } else if (this.item.goods.size() == 2) {
            container1.setVisibility(VISIBLE);
            container2.setVisibility(VISIBLE);
            container3.setVisibility(GONE);
            ImageLoadUtils.loadImageSized(this.item.goods.get(0).image, image1, 200);
            ImageLoadUtils.loadImageSized(this.item.goods.get(1).image, image2, 200);
            price1.setText(getResources().getString(R.string.goods_price, this.item.goods.get(0).price));
            price2.setText(getResources().getString(R.string.goods_price, this.item.goods.get(1).price));
            container1.setOnClickListener(createItemListener(this.item.goods.get(0)));
            container2.setOnClickListener(createItemListener(this.item.goods.get(1)));
        } else if (this.item.goods.size() == 1) {
            container1.setVisibility(VISIBLE);
            container2.setVisibility(GONE);
            container3.setVisibility(GONE);
            ImageLoadUtils.loadImageSized(this.item.goods.get(0).image, image1, 200);
            price1.setText(getResources().getString(R.string.goods_price, this.item.goods.get(0).price));
            container1.setOnClickListener(createItemListener(this.item.goods.get(0)));
        }
    }

    /**
     * Each shown slot gets a new GoodsClickListener bound to its product, replacing the one from
     * an earlier bind.
     */
    private DebouncedClickListener createItemListener(CombineGoods goods) {
        return new GoodsClickListener(this, goods);
    }

    private View container1;

    private View container2;

    private View container3;

    private CYZSDraweeView image1;


    private CYZSDraweeView image2;


    private CYZSDraweeView image3;


    private TextView price1;


    private TextView price2;


    private TextView price3;


    private CombineItem item;

}
