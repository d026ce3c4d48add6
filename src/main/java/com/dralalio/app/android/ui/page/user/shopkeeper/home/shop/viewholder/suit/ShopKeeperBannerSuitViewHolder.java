/*
 * Shows a swipeable row of suit banners with a "more" link. findView sizes the pager and attaches
 * the scroll and layout listeners that scale and fade the side pages. bindTo then builds a fresh
 * adapter for the bound suits, starts at the middle of the repeated list, and wires the item and
 * "more" clicks. The listener classes read mPager, mData and mContext directly from this holder.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBannerSuitViewHolder extends BaseViewHolder<ShopKeeperSuitModel> {



    private View mMoreLay;
    /**
     * Package-private so the listener classes in this package can reach the pager and the bound
     * data.
     */
    RecyclerViewPager mPager;
    ShopKeeperSuitModel mData;

    private int itemHeight;
    private static final float SCALE=0.9f;
    private static final float ALPHA=0.5f;

    public ShopKeeperBannerSuitViewHolder(Context context, ViewGroup parent) {

        super(context, parent, R.layout.shop_keeper_suit_pager);
    }


    @Override
    public void findView(View parent) {

        mMoreLay = parent.findViewById(R.id.more_layout);
        mPager = (RecyclerViewPager) parent.findViewById(R.id.pager);

        // Height is 3/2 of the page width plus 30 dp. On a 1080 px screen at density 3, the page
        // is 1080 - 525 = 555 px wide, so 555 * 3 / 2 = 832 px, plus 90 px, gives 922 px.
        itemHeight = ((AppContext.mScreenWidth - ScreenUtils.dpToPx(175f)) * 3 / 2) + ScreenUtils.dpToPx(30f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);

        mPager.setLayoutParams(params);

        initPagerConfig();


    }



    private void initPagerConfig() {

        // The listeners are added once here rather than in bindTo, so rebinding does not add
        // duplicate listeners.
        mPager.setCurrentItem(0, false);
        mPager.setHasFixedSize(true);
        mPager.addOnScrollListener(new BannerPagerScrollListener(this));
        mPager.addOnLayoutChangeListener(new BannerLayoutChangeListener(this));
    }




    @Override
    public void bindTo(ShopKeeperSuitModel data, int position) {
        // Binding the same model instance again returns early, which keeps the current pager
        // position and adapter.
        if (mData == data) return;

        mData = data;

        final ShopKeeperBannerSuitAdapter mAdapter = new ShopKeeperBannerSuitAdapter(mContext, mData.suits);
        mAdapter.setOnItemClickListener(new BannerItemClickHandler(this));
        mPager.setAdapter(mAdapter);
        // Starting at the middle position lets the user swipe left as well as right from the first
        // suit.
        mPager.scrollToPosition(mAdapter.getMiddlePosition());
        mMoreLay.setOnClickListener(new BannerMoreClickListener(this));
        // Top padding comes from the model's spacing value, converted from design units to pixels.
        itemView.setPadding(0,ScreenUtils.designToPx(mData.bannerVerticalSpacing),0,0);


    }
}
