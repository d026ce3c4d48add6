/*
 * Shows discount item cards in a looping pager, with a circle indicator tinted orange and gray.
 * Each bind clears the page list and builds one GoodsMenuDiscountItemView per list entry. The
 * first bind creates a LoopPagerAdapter over that list, sets the pager's height and links the
 * indicator. Later binds refill the same list and only notify the pager and indicator. The first
 * card, and the last card when there are two or more, each carry a second card bound to the same
 * entry as their view tag.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmenia.CirclePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购 View
 */
public class GoodsMenuDiscountView extends LinearLayout {

    private CirclePageIndicator indicator;
    private ResultCallback<String> clickListener;
    private LoopPagerAdapter adapter;
    private LoopViewPager viewPager;
    /**
     * This same instance goes to the adapter on the first bind, and each later bind clears and
     * refills it in place.
     */
    private List<View> views = new ArrayList<>();

    public GoodsMenuDiscountView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_goods_menu_discount, this);
        viewPager = (LoopViewPager) findViewById(R.id.discount_pager);
        indicator = (CirclePageIndicator) findViewById(R.id.ad_tips_indicator);
        indicator.setFillColor(getResources().getColor(R.color.generic_orange_color));
        indicator.setPageColor(getResources().getColor(R.color.generic_gray_color));
        indicator.setStrokeColor(getResources().getColor(R.color.generic_gray_color));
    }

    public void bind(TopBanner item) {
        views.clear();
        // The pager and indicator are told about the cleared list before it is refilled. This
        // happens only once an adapter exists.
        if (viewPager.getAdapter() != null) {
            viewPager.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
        }
        for (int i = 0; i < item.list.size(); i++) {
            GoodsMenuDiscountItemView view = new GoodsMenuDiscountItemView(getContext());
            view.bind(item.list.get(i));
            // The callback is read here, so setClickListener must come before bind. A callback set
            // later does not reach cards that have already been built.
            view.setClickListener(clickListener);
            views.add(view);
            // The first entry gets an extra copy stored as its tag. For a list of three, index 0
            // and index 2 get copies.
            if (i == 0) {
                GoodsMenuDiscountItemView tailView = new GoodsMenuDiscountItemView(getContext());
                view.setTag(tailView);
                tailView.setClickListener(clickListener);
                tailView.bind(item.list.get(i));
            }
            // i != 0 keeps a one-entry list from receiving a second copy for the same card.
            if (i != 0 && i == item.list.size() - 1) {
                GoodsMenuDiscountItemView headView = new GoodsMenuDiscountItemView(getContext());
                view.setTag(headView);
                headView.setClickListener(clickListener);
                headView.bind(item.list.get(i));
            }
        }
        if (adapter == null) {
            adapter = new LoopPagerAdapter(views);
            // The pager height equals the side of each card's square image, screenWidth × 320 /
            // 750. It is set only on the first bind.
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,AppContext.mScreenWidth * 320 / 750 ));
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
            indicator.notifyDataSetChanged();
        } else {
            viewPager.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
        }
    }

    public void setClickListener(ResultCallback<String> clickListener) {
        this.clickListener = clickListener;
    }
}
