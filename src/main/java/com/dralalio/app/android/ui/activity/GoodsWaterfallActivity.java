/*
 * Shows the goods of one goods card as a waterfall list, with a cover image above the list, a
 * title header, an info card in the empty layout and an optional footer. The card id and type come
 * from the intent and form queryParams before the base class is created. initAdapter builds the
 * GoodsCardData source and adapter, and the load methods pass callbacks made by
 * createLoadCallback. Each onRefreshStateChanged call rebinds the footer, and calls with
 * supportMore false also rebind the title, cover and info card from the same data source.
 * footerAdded records whether the footer is attached to the list.
 */
package com.dralalio.app.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 商品卡片的商品瀑布流列表
 *
 */
public class GoodsWaterfallActivity extends BaseWaterfallActivity {
    /**
     * Extra keys shared by start(), which writes them, and readIntentExtras, which reads them.
     */
    public static final String EXTRA_CARD_ID  = "extra_card_id";
    public static final String EXTRA_CARD_TYPE = "extra_card_type";

    private View coverContainer;
    private FitImageView coverImage;
    private TextView headerTitle;

    private String cardId;
    private int cardType;

    private View infoContainer;
    private TextView infoContent;
    private TextView infoTitle;

    private View footerView;
    private TextView footerTitle;
    private TextView footerSubtitle;
    private View footerAction;

    /**
     * True only while footerView is in the list, so bindFooterCard never adds it twice and only
     * removes it when attached.
     */
    private boolean footerAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so cardId, cardType and queryParams are already set when the
        // base class's creation code runs.
        readIntentExtras();

        super.onCreate(savedInstanceState);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        cardId = intent.getStringExtra(EXTRA_CARD_ID);
        // The type falls back to 3 when the extra is absent, so a card id "abc" with no type gives
        // queryParams "cardId=abc&type=3".
        cardType = intent.getIntExtra(EXTRA_CARD_TYPE, 3);

        queryParams = "cardId=" + cardId + "&type=" + cardType;

        Analytics.getInstance().setActivityVariable(this, "goodsListCard", cardId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initFooterView();
    }

    @SuppressLint("InflateParams")
    private void initFooterView() {
        // Inflated without a parent; it is attached to the list only later, by bindFooterCard.
        footerView = layoutInflater.inflate(R.layout.layout_topic_footer, null);
        footerTitle = (TextView) footerView.findViewById(R.id.footer_title);
        footerSubtitle = (TextView) footerView.findViewById(R.id.footer_subtitle);
        footerAction = footerView.findViewById(R.id.footer_action);
    }

    @Override
    protected void initAdapter() {
        // The null checks keep the existing source and adapter if initAdapter runs again, and the
        // cover header is added only together with the adapter's first creation.
        if (dataSource == null) {
            dataSource = new GoodsCardData(this, cardId);
        }

        if (adapter == null) {
            initCoverImage();

            adapter = new WaterfallGoodsAdapter(this, dataSource.dataList, 25, cardId);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onInitComplete() {
        View headerView = layoutInflater.inflate(R.layout.layout_card_content_top, null);
        // The header's height and bottom margin come from dimension resources, truncated to whole
        // pixels by the int cast.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.card_topic_title_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.card_topic_title_margin_bottom));
        if (headerView != null) {
            // headerTitle and coverContainer are set only here and are used later by
            // onRefreshStateChanged.
            headerTitle = (TextView) headerView.findViewById(R.id.footer_brand_name);

            coverContainer = headerView.findViewById(R.id.cover_container);

            bottomLayout.addView(headerView, params);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onViewsCreated() {
        View infoCardView = layoutInflater.inflate(R.layout.layout_topic_content_info_card, null);

        infoTitle = (TextView) infoCardView.findViewById(R.id.info_title);
        infoContent = (TextView) infoCardView.findViewById(R.id.info_content);
        infoContainer = infoCardView.findViewById(R.id.info_container);

        // The info card lives in emptyLayout rather than in the list, and bindInfoCard fills it.
        emptyLayout.addView(infoCardView);
    }

    protected void initCoverImage() {
        coverImage = new FitImageView(this);

        addHeaderView(coverImage);
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadFirstPage() {
        // Clears the loading flag and sets state 2 before the first load; the callback made with
        // false marks this as a first-page load, and loadNextPage passes true.
        setLoading(false);
        setState(2);

        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected void loadNextPage() {
        // No further page is requested while isLoading() returns true.
        if (!isLoading()) {
            dataSource.loadMore(createLoadCallback(true));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onRefreshStateChanged(boolean supportMore) {
        // Title, cover and info card are bound only when supportMore is false; the footer below is
        // rebound on every call.
        if (!supportMore) {
            headerTitle.setText(((GoodsCardData) dataSource).title);

            final CYZSImage cover = ((GoodsCardData) dataSource).banner;
            if (cover != null) {
                coverImage.setVisibility(View.VISIBLE);
                // Sizes the cover from the screen width and the banner's own width and height.
                coverImage.setWidthFromRatio(AppContext.getScreenWidth(), cover.width, cover.height);
                ImageLoadUtils.loadImageSized(cover.image, coverImage, 600);

                // With a banner, the image and its container get listeners that carry the banner,
                // and without one the container gets a listener with no image.
                coverImage.setOnClickListener(new GoodsWaterfallImageClickListener(this, cover));
                coverContainer.setOnClickListener(new GoodsWaterfallShareImageClickListener(this, cover));
            } else {
                // GONE rather than INVISIBLE, so a card with no banner leaves no blank space above
                // the list.
                coverImage.setVisibility(View.GONE);
                coverContainer.setOnClickListener(new GoodsWaterfallShareClickListener(this));
            }

            bindInfoCard();
        }

        bindFooterCard();
    }

    private void bindInfoCard() {
        // The cast relies on dataSource being the GoodsCardData created in initAdapter.
        final GoodsCardData goodsCardData = (GoodsCardData) dataSource;

        // The info card shows the card's noneTip. With none, or with an empty tip, the content
        // container is hidden. The title falls back to the default string whenever it is missing
        // or empty.
        if (goodsCardData.noneTip != null) {
            if (TextUtils.isEmpty(goodsCardData.noneTip.description)) {
                infoTitle.setText(R.string.card_topic_content_info_title_default);
            } else {
                infoTitle.setText(goodsCardData.noneTip.description);
            }

            if (TextUtils.isEmpty(goodsCardData.noneTip.tip)) {
                infoContainer.setVisibility(View.GONE);
            } else {
                infoContainer.setVisibility(View.VISIBLE);
                infoContent.setText(goodsCardData.noneTip.tip);
                infoContainer.setOnClickListener(new GoodsWaterfallLinkClickListener(this, goodsCardData));
            }
        } else {
            infoTitle.setText(R.string.card_topic_content_info_title_default);
            infoContainer.setVisibility(View.GONE);
        }
    }

    // 底部卡片只加入列表一次，无数据时再移除
    private void bindFooterCard() {
        final GoodsCardData goodsCardData = (GoodsCardData) dataSource;

        // The footer shows the card's overTip, only while isLoading() is true and overTip exists.
        // Otherwise it is taken off the list if attached.
        if (isLoading() && goodsCardData.overTip != null) {
            footerTitle.setText(goodsCardData.overTip.description);
            footerTitle.setVisibility(TextUtils.isEmpty(goodsCardData.overTip.description) ? View.GONE : View.VISIBLE);

            footerSubtitle.setText(goodsCardData.overTip.tip);
            footerAction.setVisibility(TextUtils.isEmpty(goodsCardData.overTip.tip) ? View.GONE : View.VISIBLE);

            // A new listener is set on each bind, so a click uses the data source as of the latest
            // refresh.
            footerAction.setOnClickListener(new GoodsWaterfallSecondLinkClickListener(this, goodsCardData));

            // Redraws the footer after its texts and visibilities change, whether or not it is
            // already attached.
            footerView.invalidate();

            if (!footerAdded) {
                footerAdded = true;

                // The footer is added to the list view that pullToRefreshView wraps.
                pullToRefreshView.getRefreshableView().addFooterView(footerView);
            }
        } else {
            if (footerAdded) {
                footerAdded = false;

                pullToRefreshView.getRefreshableView().removeFooterView(footerView);
            }
        }
    }

    @Override
    protected String getPageUrlPath() {
        // Page path for this screen, matching the variable name set in readIntentExtras.
        return "goodsListCard";
    }

    /**
     * Packs the card id and type under the extra keys that readIntentExtras reads.
     */
    public static void start(Context context, String cardId, int cardType) {
        Intent intent = new Intent(context, GoodsWaterfallActivity.class);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        intent.putExtra(EXTRA_CARD_TYPE, cardType);
        context.startActivity(intent);
    }
}
