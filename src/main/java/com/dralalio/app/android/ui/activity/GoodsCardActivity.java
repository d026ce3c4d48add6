/*
 * Shows the goods of one card in a pull-to-refresh list that can page in both directions. Around
 * the list sit a title bar with a share area, a header (banner, description, coupons, countdown),
 * a section header placed in the empty layout, and a footer. requestData, loadMoreData and refresh
 * each pass a createCallback(cardData) callback to the shared GoodsCardData loader. onDataLoaded
 * fills the header only when the loader's current page is 2, and it updates the footer on every
 * call. A static handler ticks once a second on message 1 while coupons or the card countdown are
 * live. Each tick can switch the display mode of an adapter.GoodsAdapter.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GoodsAdapter;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.brandstreet.BrandStreetGoodsAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.ActivityCouponLay;
import com.dralalio.app.android.widget.ActivityTimeTextView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 微专辑商品
 */
public class GoodsCardActivity extends BaseListActivity {
    /**
     * Card key. It goes to the loader, to both adapter kinds, into queryParams and into the
     * analytics variable.
     */
    private String cardId;
    /**
     * A value of 1 selects ui.adapter.GoodsAdapter in initAdapter. A value of 2 also gives the
     * list header a white background with bottom padding.
     */
    private int cardType;
    /**
     * Created lazily in initAdapter and then read by the header code, the footer code and the
     * countdown code. Those paths assume initAdapter has already run.
     */
    GoodsCardData cardData;

    private FitImageView cardImage;
    private TextView subtitleView;
    private TextView headerTitle;
    private LinearLayout couponContainer;
    private View countdownLayout;
    private ActivityTimeTextView countdownView;
    private View expiredView;
    private View footerView;
    private View cardClickArea;

    private TextView sectionTitle;
    private TextView sectionSubtitle;
    private View sectionLayout;

    private TextView footerTitle;
    private TextView footerSubtitle;
    private View footerButton;

    /**
     * Guards the header so it is inflated and added at most once per activity instance, even if
     * onListReady is called again.
     */
    private boolean headerAdded;
    /**
     * Tracks whether footerView is attached to the ListView, so updateFooter never adds it twice
     * or removes it when it is absent.
     */
    private boolean footerAdded;

    /**
     * The type extra is read back in loadIntentExtras. Type 1 selects the ui.adapter GoodsAdapter, and any
     * other value selects BrandStreetGoodsAdapter.
     */
    public static void start(Context context, String cardId, int type) {
        Intent intent = new Intent(context, GoodsCardActivity.class);
        intent.putExtra("extra_card_id", cardId);
        intent.putExtra("extra_card_type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must be read before super.onCreate, so cardId, cardType and queryParams are
        // set before the base class setup runs.
        loadIntentExtras();
        super.onCreate(savedInstanceState);

        // The divider is cleared, so rows and header parts sit flush with no separator lines
        // between them.
        ListView listView = pullRefreshList.getRefreshableView();
        listView.setDivider(null);
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        cardId = intent.getStringExtra("extra_card_id");
        // A missing type falls back to 1, the ui.adapter GoodsAdapter branch.
        cardType = intent.getIntExtra("extra_card_type", 1);
        // For example, cardId "a1" and type 1 give "cardId=a1&type=1".
        queryParams = "cardId=" + cardId + "&type=" + cardType;
        //添加统计
        Analytics.getInstance().setActivityVariable(this, "goodsListCard", cardId);
    }

    @Override
    protected void initAdapter() {
        // The loader is created only once. A later call reuses it, along with the dataList that
        // the adapters are given.
        if (cardData == null) {
            cardData = new GoodsCardData(this, cardId);
        }
        if (adapter == null) {
            // Two different GoodsAdapter classes are used here. Type 1 gets the fully qualified
            // ui.adapter one. The imported adapter.GoodsAdapter is only installed by
            // setCardAdapter.
            if (1 == cardType) {
                adapter = new com.dralalio.app.android.ui.adapter.GoodsAdapter(this, cardData.dataList);
                ((com.dralalio.app.android.ui.adapter.GoodsAdapter) adapter).setImageRadius(25);
                ((com.dralalio.app.android.ui.adapter.GoodsAdapter) adapter).setSearchParams(25, cardId);
            } else {
                // The arguments true and 3 are passed through to BrandStreetGoodsAdapter
                // unchanged.
                adapter = new BrandStreetGoodsAdapter(this, true, cardData.dataList, 3);
                ((BrandStreetGoodsAdapter) adapter).setPageId(cardId);
            }
        }
    }

    public void setCardAdapter(int mode) {
        // This swaps in the imported adapter.GoodsAdapter over the same dataList and sets it on
        // the list. If the adapter is already that class, nothing happens, including no change of
        // mode.
        if (!(adapter instanceof GoodsAdapter)) {
            adapter = new GoodsAdapter(this, cardData.dataList);
            ((GoodsAdapter) adapter).setSourceType(25);
            ((GoodsAdapter) adapter).setSortParams(25, cardId);
            ((GoodsAdapter) adapter).setDisplayMode(mode);
            pullRefreshList.setAdapter(adapter);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout containerLayout) {
        View header = layoutInflater.inflate(R.layout.goods_card_tbar, null);
        // The bar is header_height tall with a distance_medium bottom margin. It is added to
        // titleLayout, not to the containerLayout argument.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        layoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.distance_medium));
        if (header != null) {
            headerTitle = (TextView) header.findViewById(R.id.title);
            // The share button is kept as cardClickArea. onDataLoaded gives it a listener that
            // depends on whether the card has a banner.
            cardClickArea = header.findViewById(R.id.share_btn);
            titleLayout.addView(header, layoutParams);
        }
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout containerLayout) {
        // The section header is added to the empty-layout container. Its title and link are filled
        // by updateSection when page 2 arrives.
        View view = layoutInflater.inflate(R.layout.section_header, null);
        sectionTitle = (TextView) view.findViewById(R.id.category_title);
        sectionSubtitle = (TextView) view.findViewById(R.id.sub_text);
        sectionLayout = view.findViewById(R.id.rl_sub_layout);
        containerLayout.addView(view);
    }

    @Override
    protected void onListAttached(ListView view) {
        // The footer is only inflated here. updateFooter attaches and detaches it, depending on
        // overTip.
        footerView = layoutInflater.inflate(R.layout.goods_card_footer, null);
        footerTitle = (TextView) footerView.findViewById(R.id.text);
        footerSubtitle = (TextView) footerView.findViewById(R.id.footer_sub_text);
        footerButton = footerView.findViewById(R.id.footer_sub_layout);
    }

    @Override
    protected void onListReady(ListView list) {
        if (!headerAdded) {
            // Header views are looked up once here and reused each time onDataLoaded rebinds them.
            View header = layoutInflater.inflate(R.layout.goods_card_header, null);
            cardImage = (FitImageView) header.findViewById(R.id.image);
            subtitleView = (TextView) header.findViewById(R.id.subtitle);
            couponContainer = (LinearLayout) header.findViewById(R.id.coupon_container);
            countdownLayout = header.findViewById(R.id.countdown_layout);
            countdownView = (ActivityTimeTextView) header.findViewById(R.id.activity_time_text_view);
            expiredView = header.findViewById(R.id.text_view_expired);
            // Type 2 gets a white background and 8dp of bottom padding. Other types keep the
            // layout's own styling.
            if (cardType == 2) {
                header.setBackgroundColor(0xffffffff);
                header.setPadding(0, 0, 0, ScreenUtils.dpToPx(8));
            }
            list.addHeaderView(header);
            headerAdded = true;
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // BOTH allows pull-down refresh as well as pull-up loading of more pages.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void requestData() {
        cardData.load(createCallback(cardData, true));
    }

    @Override
    protected void loadMoreData() {
        cardData.loadMore(createCallback(cardData));
    }

    @Override
    public void refresh() {
        cardData.refresh(createCallback(cardData));
    }

    @Override
    protected void onDataLoaded(DataMessage dataMessage, BaseDataLoader dataLoader, ListLoadCallback callback, boolean isRefresh) {
        // This runs before super.onDataLoaded, so the BrandStreetGoodsAdapter page id is set again
        // before the base class handles the new page.
        applyBrandStreetCoupons(dataLoader);

        super.onDataLoaded(dataMessage, dataLoader, callback, isRefresh);

        // The header, coupons, countdown and section are bound only when the loader reports page
        // 2. Other pages update only the footer.
        if (dataLoader.getCurrentPage() == 2) {
            GoodsCardData cardData = (GoodsCardData) dataLoader;
            headerTitle.setText(cardData.title);

            CYZSImage cardImage = cardData.banner;
            // With a banner image, the image is shown, sized to screen width by the banner's width
            // and height, and loaded at size 600. The share area then gets the banner-aware
            // listener. Without one, the image is hidden and the default share listener is used.
            if (cardImage != null && !TextUtils.isEmpty(cardImage.image)) {
                this.cardImage.setVisibility(View.VISIBLE);
                this.cardImage.setWidthFromRatio(AppContext.getScreenWidth(), cardImage.width, cardImage.height);
                ImageLoadUtils.loadImageSized(cardImage.image, this.cardImage, 600);
                this.cardImage.setOnClickListener(new GoodsCardImageClickListener(this, cardImage));
                cardClickArea.setOnClickListener(new GoodsCardShareClickListener(this, cardData, cardImage));
            } else {
                this.cardImage.setVisibility(View.GONE);
                cardClickArea.setOnClickListener(new GoodsCardShareDefaultListener(this, cardData));
            }

            if (!TextUtils.isEmpty(cardData.description)) {
                subtitleView.setText(cardData.description);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }

            boolean hasCountingCoupon = false;
            // With no coupons, couponLays is emptied. Ticks then keep running only while
            // cardData.hasCountDown is true.
            if (cardData.coupons.isEmpty()) {
                couponContainer.setVisibility(View.GONE);
                couponLays.clear();
            } else {
                couponContainer.setVisibility(View.VISIBLE);
                couponContainer.removeAllViews();
                couponLays.clear();
                // Rows are 55dp tall with 10dp gaps. The last row gets no gap, so three coupons
                // give 3×55 + 2×10 = 185dp.
                int spaceHeight = ScreenUtils.dpToPx(10);
                int height = ScreenUtils.dpToPx(55);
                int size = cardData.coupons.size();
                for (int i = 0; i < size; i++) {
                    ActivityCouponLay coupon = new ActivityCouponLay(this);
                    coupon.bind(cardData.coupons.get(i));
                    // Only coupons that report a running countdown are kept in couponLays for the
                    // one-second refresh.
                    if (coupon.isCountingDown()) {
                        hasCountingCoupon = true;
                        couponLays.add(coupon);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    //只对非最后一项设置bottomMargin
                    if (i != size - 1) {
                        params.bottomMargin = spaceHeight;
                    }
                    couponContainer.addView(coupon, params);
                }
                if (hasCountingCoupon) {
                    // This starts the tick chain. The first message arrives one second later, and
                    // handleMessage reschedules itself from there.
                    goodsCardHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            if (cardData.hasCountDown) {
                countdownLayout.setVisibility(View.VISIBLE);
                updateCountdown();
                // If the coupons already started a chain, a second message would create a parallel
                // chain, and ticks would arrive twice a second.
                if (!hasCountingCoupon) {
                    goodsCardHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else {
                countdownLayout.setVisibility(View.GONE);
            }

            updateSection();
        }

        // The footer is reevaluated after every load, because emptyResult may have changed.
        updateFooter();
    }

    private void applyBrandStreetCoupons(BaseDataLoader dataLoader) {
        GoodsCardData cardData = (GoodsCardData) dataLoader;
        // Only the page-2 load resets the page id, and only when a BrandStreetGoodsAdapter is
        // installed.
        if (cardData.getCurrentPage() == 2) {
            if (adapter instanceof BrandStreetGoodsAdapter) {
                ((BrandStreetGoodsAdapter) adapter).setPageId(cardId);
            }
        }
    }

    private void updateFooter() {
        // The footer needs both the base emptyResult flag (no next page) and the card's overTip.
        // If either is missing, the footer is detached.
        if (emptyResult && cardData.overTip != null) {
            footerTitle.setText(cardData.overTip.description);
            // The description and the tip are shown only when non-empty. The footer button
            // disappears when there is no tip.
            footerTitle.setVisibility(TextUtils.isEmpty(cardData.overTip.description) ? View.GONE : View.VISIBLE);
            footerSubtitle.setText(cardData.overTip.tip);
            footerButton.setVisibility(TextUtils.isEmpty(cardData.overTip.tip) ? View.GONE : View.VISIBLE);
            footerButton.setOnClickListener(new GoodsCardSecondLinkListener(this));
            // Texts change on a view that is already attached, so the footer is invalidated to
            // repaint it.
            footerView.invalidate();
            if (!footerAdded) {
                footerAdded = true;
                ListView listView = pullRefreshList.getRefreshableView();
                listView.addFooterView(footerView);
            }
        } else {
            if (footerAdded) {
                footerAdded = false;
                ListView listView = pullRefreshList.getRefreshableView();
                listView.removeFooterView(footerView);
            }
        }
    }

    private void updateSection() {
        // With no noneTip, the title falls back to R.string.brand_items and the subtitle link is
        // hidden. An empty description also falls back to that string.
        if (cardData.noneTip != null) {
            if (TextUtils.isEmpty(cardData.noneTip.description)) {
                sectionTitle.setText(R.string.brand_items);
            } else {
                sectionTitle.setText(cardData.noneTip.description);
            }
            if (TextUtils.isEmpty(cardData.noneTip.tip)) {
                sectionLayout.setVisibility(View.GONE);
            } else {
                sectionLayout.setVisibility(View.VISIBLE);
                sectionSubtitle.setText(cardData.noneTip.tip);
                sectionLayout.setOnClickListener(new GoodsCardFirstLinkListener(this));
            }
        } else {
            sectionTitle.setText(R.string.brand_items);
            sectionLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending tick messages are dropped, so no countdown update reaches views after
        // destruction.
        if (goodsCardHandler != null) {
            goodsCardHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the coupons that were counting down when page 2 was last bound. The list is cleared
     * and refilled on each such bind.
     */
    private ArrayList<ActivityCouponLay> couponLays = new ArrayList<ActivityCouponLay>();

    /**
     * Message 1 is the one-second tick. It is posted from onDataLoaded and reposted by
     * handleMessage.
     */
    public Handler goodsCardHandler = new GoodsCardHandler(this);

    /**
     * The handler is static and holds only a weak reference, so queued messages do not keep a
     * finished activity reachable.
     */
    public static class GoodsCardHandler extends Handler {
        WeakReference<GoodsCardActivity> weakReference;

        public GoodsCardHandler(GoodsCardActivity activity) {
            weakReference = new WeakReference<GoodsCardActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GoodsCardActivity activity = weakReference.get();
            // Once the activity has been collected, the message is dropped and the chain ends.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    activity.refreshCoupons();
                    activity.updateCountdown();
                    // The chain continues while the card has a countdown or any tracked coupon
                    // remains. couponLays is never pruned here, so a non-empty list keeps it
                    // ticking.
                    if (activity.cardData.hasCountDown || !activity.couponLays.isEmpty()) {
                        activity.goodsCardHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    }

    public void refreshCoupons() {
        // isCountingDown is called on each tracked coupon every tick, and its result is not used.
        for (ActivityCouponLay coupon : couponLays) {
            coupon.isCountingDown();
        }
    }

    public void updateCountdown() {
        if (cardData.hasCountDown) {
            // Both start and end times are compared with the current epoch time in seconds.
            long timeCounting = cardData.startTime - System.currentTimeMillis() / 1000;
            long timeRemaining = cardData.endTime - System.currentTimeMillis() / 1000;
            // Before start, the mode is 1 and shows time until start. After start, it is 2 and
            // shows time until end. After end, the expired view shows and the mode is 4. For
            // example, with start = now + 90, timeCounting is 90 and the first branch runs.
            if (timeCounting > 0) {
                // The views are flipped back only when coming from the expired state. This avoids
                // resetting visibility every second.
                if (countdownView.getVisibility() != View.VISIBLE) {
                    countdownView.setVisibility(View.VISIBLE);
                    expiredView.setVisibility(View.GONE);
                }
                countdownView.setEnded(false);
                countdownView.setTime(DateUtils.splitDurationDhms(timeCounting));
                setAdapterState(1);
            } else if (timeRemaining > 0) {
                if (countdownView.getVisibility() != View.VISIBLE) {
                    countdownView.setVisibility(View.VISIBLE);
                    expiredView.setVisibility(View.GONE);
                }
                countdownView.setEnded(true);
                countdownView.setTime(DateUtils.splitDurationDhms(timeRemaining));
                setAdapterState(2);
            } else {
                countdownView.setVisibility(View.GONE);
                expiredView.setVisibility(View.VISIBLE);
                setAdapterState(4);
            }
        }
    }

    private void setAdapterState(int state) {
        // This has an effect only when the adapter is the imported adapter.GoodsAdapter, as
        // installed by setCardAdapter.
        if (adapter instanceof GoodsAdapter) {
            GoodsAdapter goodsAdapter = (GoodsAdapter) adapter;
            // The list is notified only when the mode really changes, so the per-second ticks do
            // not redraw every row.
            if (goodsAdapter.getDisplayMode() != state) {
                goodsAdapter.setDisplayMode(state);
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected String getPageUrlPath() {
        // Page path "goodsListCard", the same key used for the analytics variable.
        return "goodsListCard";
    }
}
