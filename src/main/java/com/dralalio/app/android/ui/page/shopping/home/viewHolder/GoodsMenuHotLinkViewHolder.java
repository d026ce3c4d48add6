/*
 * Shows a single focus image with tappable hot zones and optional countdown marks laid over it.
 * findView only creates a detached FitImageView and finds the AnomalyClickLay. When bindTo
 * receives a new TopBanner instance, it sizes and loads the first item's image and makes that
 * image the anchor of the click layer. It then passes the item's hot zones along with the image's
 * layout size, and adds one GoodsMenuTimeLeftLay for each discount mark that still has time left.
 * Those countdown views are tracked in lifeCycleViews, so the next rebuild can remove them from
 * LifecycleDispatcher under the context's class name before new ones are added.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuItemModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBannerDiscountMark;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuTimeLeftLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.utils.lifecycle.LifecycleListener;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品推荐菜单 焦点图viewHolder
 */
public class GoodsMenuHotLinkViewHolder extends BaseViewHolder<GoodsMenuAndDailyModel> {

    /**
     * The TopBanner last built, compared by reference; binding the same object again leaves the
     * current views untouched.
     */
    private TopBanner mData;
    private FitImageView imageView;
    private AnomalyClickLay hotLinkLay;
    /**
     * Countdown views created by getTimeLeftView for the current banner; removeLifeCycler empties
     * this list on each rebuild.
     */
    private List<LifecycleListener> lifeCycleViews = new ArrayList<>();

    public GoodsMenuHotLinkViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_hot_link);
    }

    @Override
    public void findView(View itemView) {
        // Created in code rather than found in the layout, and reused for every banner this holder
        // shows.
        imageView = new FitImageView(mContext);
        hotLinkLay = (AnomalyClickLay) itemView.findViewById(R.id.hotPointLay);
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        if (mData != modelListData.getTopBanner()) {
            mData = modelListData.getTopBanner();
            // Only the first item of the banner's list is used; the list must hold at least one
            // item, or get(0) throws.
            final GoodsMenuItemModel modelItem = modelListData.getTopBanner().list.get(0);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The width is the full screen width, and the model's width and height give the
            // proportions.
            imageView.setWidthFromRatio(AppContext.getScreenWidth(), modelItem.width, modelItem.height);
            ImageLoadUtils.loadImageSized(modelItem.image, imageView, 600);

            // Old children and old lifecycle registrations are removed first, so the countdowns of
            // a previous banner neither stay on screen nor stay registered.
            hotLinkLay.removeAllViews();
            removeLifeCycler();
            hotLinkLay.setAnchorView(imageView);
            // Hot zones are mapped using the width and height currently in the image view's layout
            // params, read after setWidthFromRatio has run; the second argument is passed as null.
            hotLinkLay.setHotData(modelItem.hotZone, null, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            hotLinkLay.setCallback(new ResultCallback<String>() {
                @Override
                public void onResult(String skipLink) {
                    // Uses the application base context rather than the holder's context, and
                    // reports the item's advertisementId together with the clicked link.
                    StatisticsController.getInstance(AppContext.baseContext).
                            statClickDefault(190,
                                    String.valueOf(modelItem.advertisementId), skipLink);
                }
            });
            // Marks with no remaining time produce no view and are skipped; each other mark is
            // placed at its percentage position over the image.
            if (modelItem.discountMark != null && modelItem.discountMark.size() > 0) {
                for (int i = 0; i < modelItem.discountMark.size(); i++) {
                    TopBannerDiscountMark discountMark = modelItem.discountMark.get(i);
                    View view = getTimeLeftView(discountMark);
                    if (view != null)
                        hotLinkLay.addView(view, getLayoutParams(discountMark, imageView.getLayoutParams().width, imageView.getLayoutParams().height));
                }
            }
        }
    }

    /**
     * Unregisters every tracked countdown view from LifecycleDispatcher, keyed by the class name
     * of the holder's context, then clears the list; with an empty list it does nothing.
     */
    private void removeLifeCycler() {
        if (!lifeCycleViews.isEmpty()) {
            for (int i = 0; i < lifeCycleViews.size(); i++) {
                LifecycleDispatcher.removeListener(mContext.getClass().getName(), lifeCycleViews.get(i));
            }
            lifeCycleViews.clear();
        }
    }

    /**
     * Treats the mark's x and y as percentages of the image size and turns them into pixel margins
     * from the top-left, truncated to int. For example, width 1080 and x 25 give leftMargin 270,
     * and height 600 and y 10 give topMargin 60.
     */
    private FrameLayout.LayoutParams getLayoutParams(TopBannerDiscountMark discountMark, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (width * discountMark.x / 100d);
        lp.topMargin = (int) (height * discountMark.y / 100d);
        lp.gravity = Gravity.TOP;
        return lp;
    }

    /**
     * Returns null for a null mark or a timeLeft of zero or less. Otherwise it builds a countdown
     * view and records it in lifeCycleViews, so removeLifeCycler can unregister it later.
     */
    private View getTimeLeftView(TopBannerDiscountMark discountMark) {
        if (discountMark == null || discountMark.timeLeft <= 0)
            return null;
        GoodsMenuTimeLeftLay view = new GoodsMenuTimeLeftLay(mContext);
        view.setDiscountMark(discountMark);
        lifeCycleViews.add(view);
        return view;
    }
}
