/*
 * Shows a banner image above a horizontal goods list, with each item sized so about 3.2 fit across
 * the screen. init inflates the layout, sizes the list and connects its adapter to sectionDetails.
 * bind refills that same list from a section model, loads the banner, installs click listeners and
 * then refreshes the adapter. The adapter holds the list object itself, so bind changes it in
 * place rather than replacing it.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter.GoodsListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NGGBActivityCombineView extends FrameLayout {

    public CYZSDraweeView bannerView;
    public List<NGGBSectionDetailModel> sectionDetails;
    protected GoodsListAdapter adapter;
    protected CYZSRecyclerView recyclerView;

    public NGGBActivityCombineView(Context context) {
        super(context);
        init();
    }

    public NGGBActivityCombineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_goods_group_buy_activity_combine, this);

        bannerView = (CYZSDraweeView) findViewById(R.id.imageView);
        sectionDetails = new ArrayList<>();
        recyclerView = (CYZSRecyclerView) findViewById(R.id.recyclerView);
        int padding = ScreenUtils.dpToPx(10);
        // Item width leaves room for four 10dp paddings. At 1080 px and density 3 this is (1080 -
        // 120) / 3.2 = 300 px.
        int width = (int) ((AppContext.getScreenWidth() - padding * 4) / 3.2);

        // The cast requires the list's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        // Height is the 10dp top padding, plus one item width, plus the bottom padding, matching
        // the padding set below. In the example that is 30 + 300 + 30 = 360 px.
        params.height = ScreenUtils.dpToPx(10) + width + getBottomPadding();

        recyclerView.setPadding(0, ScreenUtils.dpToPx(10), 0, getBottomPadding());
        recyclerView.setLayoutParams(params);
        adapter = new GoodsListAdapter(getContext(), sectionDetails, width);

        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.addItemDecoration(new ActivityCombineItemDecoration(this));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    public void bind(final NGGBSectionModel model, final String source) {
        sectionDetails.clear();
        // model.list must be non-null, because addAll throws on null.
        sectionDetails.addAll(model.list);

        ImageLoadUtils.loadImageSizedListener(model.banner.image, bannerView, 600, new ActivityCombineImageListener(this));

        adapter.setOnItemClickListener(new ActivityCombineClickListener(this, model, source));

        bannerView.setOnClickListener(new BannerClickListener(this, model, source));

        adapter.notifyDataSetChanged();
    }

    /**
     * Subclasses may override this value; it sets both the list's bottom padding and part of its
     * height, so the two stay consistent.
     */
    protected int getBottomPadding() {
        return ScreenUtils.dpToPx(10);
    }
}
