/*
 * Builds the guide page: onCreate sets up views and adapters, then requests the guide's basic
 * info, handled by ManualIndexHandler; loadSubIndex later requests the sub-index list of
 * selectedIndex through SuitListCallback. Those helper listeners and callbacks receive this
 * activity and work with its package-visible fields, which are the state they share. Swipes
 * reported by the pull-zoom list become D-pad key presses on one of two cover flows.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.widget.fancy.FancyCoverFlow;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Index cover flow above a pull-zoom suit list. onSwipe steps whichever of the cover flow or
 * the banner has focus.
 */
public class SuitManualActivity extends BaseActivity implements SwipeListener {

    TextView searchView;
    SuitManualPullZoomRecyclerView recyclerView;
    View headerMask;
    View toolbar;
    FancyCoverFlow coverFlow;
    FirstIndexAdapter coverAdapter;
    ManualAdapter manualAdapter;
    List<ManualIndex> indexList = new ArrayList<ManualIndex>();
    List<ManualSubIndex> suitList = new ArrayList<ManualSubIndex>();

    /**
     * Null until an index is chosen; loadSubIndex does nothing while it is null.
     */
    ManualIndex selectedIndex;

    /** Guide banner and tip, filled by ManualIndexHandler. */
    String image;
    int imageWidth;
    int imageHeight;
    String tip;

    int zoomThreshold;
    int collapseStart;
    int collapseEnd;
    int coverFlowTop;
    int contentHeight;
    String tagTitle;
    String subTitle;
    int pageFrom;

    /**
     * Set to zoomThreshold by showCollapsedHeader together with the list's own scrollY, keeping
     * the two in step.
     */
    int currentOffset;
    int pendingPosition;
    /**
     * Chooses the cover flow onSwipe drives: this activity's own when true, the banner's
     * otherwise.
     */
    boolean coverFlowFocused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suit_manual_lay);
        initViews();
        // Runs after initViews so adapters and views already exist when the guide info callback
        // arrives.
        loadGuideInfo();
    }

    private void loadGuideInfo() {
        SuitController.getInstance(this).getGuideBasicInfo(new ManualIndexHandler(this));
    }

    final void loadSubIndex() {
        if (selectedIndex != null) {//加载子index
            SuitController.getInstance(this).getSubIndexList(selectedIndex.indexId, new SuitListCallback(this));
        }
    }

    final void showCollapsedHeader() {
        currentOffset = zoomThreshold;
        recyclerView.scrollY = zoomThreshold;
        headerMask.setVisibility(View.INVISIBLE);
        toolbar.setAlpha(0);
        searchView.setAlpha(1);
        searchView.setVisibility(View.VISIBLE);
        // The header holder exists only once the adapter has bound its header row, so it can still
        // be null here.
        if (manualAdapter.headerHolder != null) {
            manualAdapter.headerHolder.titleView.setAlpha(0);
            manualAdapter.headerHolder.titleView.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        // Converted to pixels once here so scroll handling can compare raw offsets; contentHeight
        // is the content area minus 170dp.
        zoomThreshold = ScreenUtils.dpToPx(160);
        collapseStart = ScreenUtils.dpToPx(35);
        collapseEnd = ScreenUtils.dpToPx(70);
        coverFlowTop = ScreenUtils.dpToPx(110);
        contentHeight = ScreenUtils.getContentHeight() - ScreenUtils.dpToPx(170);
        toolbar = findViewById(R.id.toolbar);
        searchView = (TextView) findViewById(R.id.search);
        searchView.setOnClickListener(new SearchClickListener(this));
        recyclerView = (SuitManualPullZoomRecyclerView) findViewById(R.id.suit_list);
        recyclerView.setSwipeListener(this);
        headerMask = findViewById(R.id.header_mask);
        coverFlow = (FancyCoverFlow) findViewById(R.id.fancy_cover_flow);
        //setup
        coverAdapter = new FirstIndexAdapter(this, indexList);
        // false: the index cover flow gets SecondSpinnerListener below instead of
        // FirstSpinnerListener.
        setupCoverFlow(coverFlow, false);
        manualAdapter = new ManualAdapter(this, suitList);
        recyclerView.listView.setAdapter(manualAdapter);
        recyclerView.listView.addOnScrollListener(new SuitScrollListener(this));
        coverFlow.setOnItemSelectedListener(new SecondSpinnerListener(this));
    }

    /**
     * @param isBack 后退还是前进
     */
    @Override
    public void onSwipe(boolean isBack) {
        // A swipe is replayed as a D-pad left (back) or right key press with a null event; if the
        // main cover flow lacks focus and no banner is bound yet, the swipe is dropped.
        if (isBack) {
            if (coverFlowFocused) {
                coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            } else {
                if (manualAdapter.bannerHolder != null) {
                    manualAdapter.bannerHolder.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
                }
            }
        } else {
            if (coverFlowFocused) {
                coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            } else {
                if (manualAdapter.bannerHolder != null) {
                    manualAdapter.bannerHolder.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                }
            }
        }
    }

    public void setupCoverFlow(FancyCoverFlow coverFlow, boolean highlighPage) {
        int maxVE = Integer.MAX_VALUE;//"不限"
        coverFlow.setMaxVisibleItems(maxVE);
        coverFlow.setMaxRotation(0);
        coverFlow.setUnselectedAlpha(0.3f);
        coverFlow.setScale(0.5f);
        coverFlow.setPivotRatio(0.5f);
        coverFlow.setSpacing(ScreenUtils.dpToPx(25));
        // Selection callbacks fire only once a fling settles, not for every item passed on the
        // way.
        coverFlow.setCallbackDuringFling(false);
        coverFlow.setAdapter(coverAdapter);
        // Only highlight mode installs FirstSpinnerListener; with false the caller attaches its
        // own selection listener.
        if (highlighPage) {
            coverFlow.setOnItemSelectedListener(new FirstSpinnerListener(this));
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "howtodress";
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SuitManualActivity.class);
        context.startActivity(intent);
    }
}
