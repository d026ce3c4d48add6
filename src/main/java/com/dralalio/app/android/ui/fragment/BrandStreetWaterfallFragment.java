/*
 * Shows the waterfall list for one brand-street card, selected by the cardId and type arguments. A
 * BrandStreetLoader fetches pages, and its dataList is handed to the adapter: type 5 gets a suit
 * list adapter and any other type a goods adapter. A header holding a banner image, a divider and
 * a tag container is inflated once and added above the list, and a tip bar with a share button is
 * added to the content container. When a result arrives and the loader reports status 2, the
 * header and the tip title are rebound from the loader's fields.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BrandStreetLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallFragment;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class BrandStreetWaterfallFragment extends BaseWaterfallFragment {

    private View headerView;
    private FitImageView bannerImage;
    private LinearLayout tagContainer;
    private View dividerView;
    private TextView tipText;
    /**
     * Filled by readArguments; cardId defaults to an empty string and type to 0 when the arguments
     * lack them.
     */
    String cardId;
    int type;

    /**
     * Refers to the same object as the base class's loader, typed as BrandStreetLoader so its
     * banner and title fields can be read without casts.
     */
    BrandStreetLoader data;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are read before the base class's setup runs, so cardId and type are already
        // set for anything it starts.
        readArguments();
        super.onActivityCreated(savedInstanceState);
    }

    private void readArguments() {
        cardId = AndroidUtils.getStringOrDefault(getArguments(), "cardId", "");
        type = AndroidUtils.getIntOrDefault(getArguments(), "type", 0);
    }

    @Override
    protected void initAdapter() {
        // The loader and adapter are each created only once, so later calls keep the existing pair
        // and ignore any new cardId or type.
        if (loader == null) {
            loader = new BrandStreetLoader((BaseActivity) getActivity(), cardId, type);
            data = (BrandStreetLoader) loader;
        }
        if (adapter == null) {
            initHeader();
            // Type 5 selects the suit list adapter and every other type, including the default 0,
            // the goods adapter; both get page source 27 and the card id.
            if (type == 5) {
                adapter = new SuitListAdapter(activity, loader.dataList, 27, cardId);
                ((SuitListAdapter) adapter).setPageSource(27);
            } else {
                adapter = new WaterfallGoodsAdapter(activity, loader.dataList, 27, cardId);
                ((WaterfallGoodsAdapter) adapter).setDetailType(27);
            }
        }
    }

    public void initHeader() {
        // The null check keeps repeated calls from inflating and adding the header twice.
        if (headerView == null) {
            headerView = layoutInflater.inflate(R.layout.view_brandstreet_waterfall_header, null);
            dividerView = headerView.findViewById(R.id.divider);
            bannerImage = (FitImageView) headerView.findViewById(R.id.banner);
            tagContainer = (LinearLayout) headerView.findViewById(R.id.tag_container);
            addContentView(headerView);
        }
    }

    @Override
    protected void onDataResult(DataMessage<Object> msg, boolean isLoadMore) {
        super.onDataResult(msg, isLoadMore);
        // Rebinding happens after the base class has handled the result and only for loader status
        // 2; a blank loader title leaves the current tip text in place.
        if (loader.getStatus() == 2) {
            bindHeaderData();
            if (!TextUtils.isEmpty(data.title))
                tipText.setText(data.title);
        }
    }

    public void bindHeaderData() {
        //banner大图
        if (data.banner != null && !TextUtils.isEmpty(data.banner.image)) {
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setWidthFromRatio(AppContext.mScreenWidth, data.banner.width, data.banner.height);
            ImageLoadUtils.loadImageSized(data.banner.image, bannerImage, 600);
        } else {
            // Without a banner image, the divider appears only when there are tag banners below
            // it.
            bannerImage.setVisibility(View.GONE);
            if (data.banners != null && data.banners.size() != 0)
                dividerView.setVisibility(View.VISIBLE);
            else dividerView.setVisibility(View.GONE);
        }

//        标签列表
        tagContainer.removeAllViews();
        if (data.banners != null && data.banners.size() > 0) {
            tagContainer.setVisibility(View.VISIBLE);
            // The 10 dp spacer is added only when a banner image sits above the tags.
            if (data.banner != null && !TextUtils.isEmpty(data.banner.image)) {
                //大图下加个间隔
                View line = new View(activity);
                line.setBackgroundColor(resources.getColor(R.color.color_f8f8f8));
                LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(10));
                tagContainer.addView(line, l1);
            }
            LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < data.banners.size(); i++) {
            }
        } else tagContainer.setVisibility(View.GONE);
    }

    @Override
    protected void setupContentLayout(RelativeLayout contentContainer) {
        // The tip bar gets a fixed height and a bottom margin, and its share button's click goes
        // to BrandStreetShareClickListener built with this fragment.
        View tipLayout = LayoutInflater.from(activity).inflate(R.layout.view_top_brand_street_tips, null);
        if (tipLayout != null) {
            tipText = (TextView) tipLayout.findViewById(R.id.text);
            tipLayout.findViewById(R.id.share).setOnClickListener(new BrandStreetShareClickListener(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.view_top_brand_street_tips_height));
            params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.padding_20));
            contentContainer.addView(tipLayout, params);
        }
    }

    @Override
    protected void refreshData() {
        // A refresh reloads from the first page, while loadData pages forward and does nothing
        // while a load is already running.
        loader.load(createDataCallback(false));
    }

    @Override
    protected void loadData() {
        if (!isLoading())
            loader.loadMore(createDataCallback(true));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Only pulling down from the start of the list triggers the refresh gesture.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }
}
