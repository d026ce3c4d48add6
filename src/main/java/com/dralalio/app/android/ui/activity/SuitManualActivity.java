/*
 * Lets the user browse a suit manual through a two-level index. First-level entries appear in a
 * cover-flow gallery, and second-level entries in a pull-zoom RecyclerView. onCreate builds the
 * views, then asks GoodsDetailController for the first-level index, and loadSecondIndex requests
 * the second level for selectedFirstIndex. As ScrollDirectionListener, the pull view reports
 * directions to scrollCoverFlow, which moves either the top gallery or the one in the adapter's
 * second-index row by sending a D-pad key. A one-time guide overlay is controlled by a flag in
 * AppConfig.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitManualCoverAdapter;
import com.dralalio.app.android.adapter.SuitManualIndexAdapter;
import com.dralalio.app.android.bean.SuitManualFirstIndex;
import com.dralalio.app.android.bean.SuitManualSecondIndex;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ScrollDirectionListener;
import com.dralalio.app.android.widget.SuitManualPullZoomRecyclerView;
import com.dralalio.app.android.widget.fancy.FancyCoverFlow;

import java.util.ArrayList;
import java.util.List;

public class SuitManualActivity extends BaseActivity implements ScrollDirectionListener {

    List<SuitManualFirstIndex> firstIndexList = new ArrayList<>();
    List<SuitManualSecondIndex> secondIndexList = new ArrayList<>();

    SuitManualPullZoomRecyclerView pullZoomView;
    FancyCoverFlow coverFlow;
    View galleryLayout;

    TextView searchButton;
    View titleView;

    SuitManualIndexAdapter indexAdapter;
    SuitManualCoverAdapter coverAdapter;

    SuitManualFirstIndex selectedFirstIndex;

    View guideView;

    private ViewStub guideStub;

    int zoomHeight;

    int titleHeight;

    int secondaryHeight;

    int collapseHeight;

    int galleryWidth;

    boolean coverFlowFocused;

    String firstIndexId;

    String secondIndexId;

    int scrollOffset;

    int lastPosition;

    int currentOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suit_manual_lay);
        initViews();
        ensureDelegate();
    }

    private void ensureDelegate() {
        GoodsDetailController.getInstance(this).getSuitManualIndex(new IndexLoadCallback(this));
    }

    /**
     * 如果引导图没出现过，那么显示引导图
     */
    final void reportPageDuration() {
        // The flag is saved before the guide is shown, so it appears at most once, even if the
        // user leaves without dismissing it.
        if (!AppConfig.getInstance().getBoolean("suit_manual_guide_tip", false)) {
            AppConfig.getInstance().putBoolean("suit_manual_guide_tip", true);
            // The stub is inflated only once and the view is reused, because a ViewStub cannot be
            // inflated a second time.
            if (guideView == null)
                guideView = guideStub.inflate();
            final View guide1 = guideView.findViewById(R.id.manual_guide_search);
            final View guide2 = guideView.findViewById(R.id.manual_guide_index);
            final View guide3 = guideView.findViewById(R.id.manual_guide_ok);
            guideView.setOnClickListener(new GuideClickListener(this, guide1, guide2, guide3));
            guide2.setOnClickListener(new GuideIndexClickListener(this));
            guide3.setOnClickListener(new GuideOkClickListener(this));
        }
    }

    /**
     * 加载二级目录
     */
    final void loadSecondIndex() {
        // Nothing is requested until a first-level entry has been selected.
        if (selectedFirstIndex != null)
            GoodsDetailController.getInstance(this).getSuitManualSecondIndex(selectedFirstIndex.indexId,
                    new SecondIndexCallback(this));
    }

    final void showTitleBar() {
        // Sets the offset and the view's zoom distance to the full zoom height (160dp). Then it
        // hides the gallery and the title text and shows the search button.
        currentOffset = zoomHeight;
        pullZoomView.zoomDistance = zoomHeight;

        galleryLayout.setVisibility(View.INVISIBLE);
        titleView.setAlpha(0F);
        searchButton.setAlpha(1F);
        searchButton.setVisibility(View.VISIBLE);
        // The first-index holder is null until its row has been bound, so its cover flow is only
        // hidden when it exists.
        if (indexAdapter.firstIndexHolder != null) {
            indexAdapter.firstIndexHolder.coverFlow.setAlpha(0F);
            indexAdapter.firstIndexHolder.coverFlow.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        guideStub = (ViewStub) findViewById(R.id.manual_guide_stub);
        zoomHeight = ScreenUtils.dpToPx(160F);
        titleHeight = ScreenUtils.dpToPx(35F);
        secondaryHeight = ScreenUtils.dpToPx(70F);
        collapseHeight = ScreenUtils.dpToPx(110F);
        // If 170dp converts to 510px on a 1080px-wide screen, the gallery width is 570px.
        galleryWidth = ScreenUtils.getCachedScreenWidth() - ScreenUtils.dpToPx(170F);

        titleView = findViewById(R.id.title_txt);

        searchButton = (TextView) findViewById(R.id.title_search_suit);
        searchButton.setOnClickListener(new SuitSearchClickListener(this));

        pullZoomView = (SuitManualPullZoomRecyclerView) findViewById(R.id.suit_manual_pull_view);
        // 方向监听
        pullZoomView.setZoomListener(this);

        galleryLayout = findViewById(R.id.top_first_index_gallery_lay);
        coverFlow = (FancyCoverFlow) findViewById(R.id.top_first_index_gallery);

        coverAdapter = new SuitManualCoverAdapter(this, firstIndexList);
        // false adds no select listener here, and the CoverFlowSelectListener is set on this
        // gallery separately below.
        setupCoverFlow(coverFlow, false);

        indexAdapter = new SuitManualIndexAdapter(this, secondIndexList);
        pullZoomView.recyclerView.setAdapter(indexAdapter);
        pullZoomView.recyclerView.addOnScrollListener(new IndexScrollListener(this));

        coverFlow.setOnItemSelectedListener(new CoverFlowSelectListener(this));
    }

    @Override
    public void scrollCoverFlow(boolean flag) {
        // true sends LEFT and false sends RIGHT. coverFlowFocused picks the top gallery. Otherwise
        // the second-index row's gallery is used, and nothing happens if that row is not bound.
        if (flag) {
            if (coverFlowFocused)
                coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            else if (indexAdapter.secondIndexHolder != null)
                indexAdapter.secondIndexHolder.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        } else {
            if (coverFlowFocused)
                coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            else if (indexAdapter.secondIndexHolder != null)
                indexAdapter.secondIndexHolder.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
    }

    public void setupCoverFlow(final FancyCoverFlow coverFlow, boolean addSelectListener) {
        // No rotation and an unbounded action distance, so unselected items are only faded to 0.3
        // alpha and scaled to half size.
        coverFlow.setActionDistance(Integer.MAX_VALUE);
        coverFlow.setMaxRotation(0);
        coverFlow.setUnselectedAlpha(0.3F);
        coverFlow.setUnselectedScale(0.5F);
        coverFlow.setScaleDownGravity(0.5F);
        coverFlow.setSpacing(ScreenUtils.dpToPx(25F));
        coverFlow.setCallbackDuringFling(false);
        // Every cover flow set up here shares the single coverAdapter and its firstIndexList.
        coverFlow.setAdapter(coverAdapter);

        // Only callers passing true get a CoverFlowItemListener.
        if (addSelectListener)
            coverFlow.setOnItemSelectedListener(new CoverFlowItemListener(this));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SuitManualActivity.class));
    }
}
