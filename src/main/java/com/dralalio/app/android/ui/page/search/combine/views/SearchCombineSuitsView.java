/*
 * Shows up to three outfit thumbnails from a search result group, each with its collect count
 * under it and a tap action that opens that entry's link. The constructor inflates the layout once
 * and caches the three item slots. bindData then decides how many slots to show from the size of
 * group.goods, loads each image at size 200 and attaches one SuitClickListener per visible slot.
 * Goods after the third entry are not shown.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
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

/**
 * 搭配
 */
public class SearchCombineSuitsView extends FrameLayout {

    private CombineItem group;
    private String keyword;

    /**
     * Each item slot is a container View plus the image and title inside it. The container is what
     * gets hidden and what receives the click listener.
     */
    private View firstItemView;
    private CYZSDraweeView firstImage;
    private TextView firstTitle;

    private View secondItemView;
    private CYZSDraweeView secondImage;
    private TextView secondTitle;

    private View thirdItemView;
    private CYZSDraweeView thirdImage;
    private TextView thirdTitle;

    private ForegroundColorSpan highlightSpan;

    public SearchCombineSuitsView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Runs from the constructor, so the slot fields are set before any bindData call reads them.
     * Inflating with this view as the root attaches the layout's children to this FrameLayout,
     * which is why findViewById on this view can find them.
     */
    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(getContext()).inflate(R.layout.grid_group_suits_layout, this);
        firstItemView = findViewById(R.id.image_1_layout);
        secondItemView = findViewById(R.id.image_2_layout);
        thirdItemView = findViewById(R.id.image_3_layout);

        firstImage = (CYZSDraweeView) findViewById(R.id.image_1);
        secondImage = (CYZSDraweeView) findViewById(R.id.image_2);
        thirdImage = (CYZSDraweeView) findViewById(R.id.image_3);

        firstTitle = (TextView) findViewById(R.id.title_1);
        secondTitle = (TextView) findViewById(R.id.title_2);
        thirdTitle = (TextView) findViewById(R.id.title_3);

        highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.default_teal_color));
    }

    /**
     * Rebinds the view to a new group and can be called again later. Each branch sets all three
     * slot visibilities, so a slot shown by an earlier bind does not stay visible. Example: with
     * four goods, the first branch shows goods 0 to 2 and ignores the fourth. With two goods, slot
     * three is hidden, and its earlier image and listener stay attached but are not visible.
     */
    public void bindData(CombineItem group, String keyword) {
        this.group = group;
        this.keyword = keyword;

        // A null list is treated like an empty one: all three slots are hidden, and nothing is
        // loaded or bound.
        if(this.group.goods == null || this.group.goods.size() == 0) {
            firstItemView.setVisibility(View.GONE);
            secondItemView.setVisibility(View.GONE);
            thirdItemView.setVisibility(View.GONE);
        } else {
            if (this.group.goods.size() >= 3) {
                firstItemView.setVisibility(View.VISIBLE);
                secondItemView.setVisibility(View.VISIBLE);
                thirdItemView.setVisibility(View.VISIBLE);

                ImageLoadUtils.loadImageSized(this.group.goods.get(0).image, firstImage, 200);
                ImageLoadUtils.loadImageSized(this.group.goods.get(1).image, secondImage, 200);
                ImageLoadUtils.loadImageSized(this.group.goods.get(2).image, thirdImage, 200);

                // String.valueOf renders goodsCollectCount as text, so a count of 57 shows as
                // "57".
                firstTitle.setText(String.valueOf(this.group.goods.get(0).goodsCollectCount));
                secondTitle.setText(String.valueOf(this.group.goods.get(1).goodsCollectCount));
                thirdTitle.setText(String.valueOf(this.group.goods.get(2).goodsCollectCount));

                // Each slot gets a fresh listener bound to its own goods entry, so a tap opens
                // that entry's link.
                firstItemView.setOnClickListener(createItemClickListener(this.group.goods.get(0)));
                secondItemView.setOnClickListener(createItemClickListener(this.group.goods.get(1)));
                thirdItemView.setOnClickListener(createItemClickListener(this.group.goods.get(2)));
            } else if (this.group.goods.size() == 2) {
                firstItemView.setVisibility(View.VISIBLE);
                secondItemView.setVisibility(View.VISIBLE);
                thirdItemView.setVisibility(View.GONE);

                ImageLoadUtils.loadImageSized(this.group.goods.get(0).image, firstImage, 200);
                ImageLoadUtils.loadImageSized(this.group.goods.get(1).image, secondImage, 200);

                firstTitle.setText(String.valueOf(this.group.goods.get(0).goodsCollectCount));
                secondTitle.setText(String.valueOf(this.group.goods.get(1).goodsCollectCount));

                firstItemView.setOnClickListener(createItemClickListener(this.group.goods.get(0)));
                secondItemView.setOnClickListener(createItemClickListener(this.group.goods.get(1)));
            } else if (this.group.goods.size() == 1) {
                firstItemView.setVisibility(View.VISIBLE);
                secondItemView.setVisibility(View.GONE);
                thirdItemView.setVisibility(View.GONE);

                ImageLoadUtils.loadImageSized(this.group.goods.get(0).image, firstImage, 200);
                firstTitle.setText(String.valueOf(this.group.goods.get(0).goodsCollectCount));

                firstItemView.setOnClickListener(createItemClickListener(this.group.goods.get(0)));
            }
        }
    }

    /**
     * Wraps the goods entry in a SuitClickListener, which logs the suit-click event and opens
     * goods.link.
     */
    private DebouncedClickListener createItemClickListener(CombineGoods goods) {
        return new SuitClickListener(this, goods);
    }
}
