/*
 * Waterfall list of results for the picture, built by AntusoActivity.showFragment with the url and
 * decoded image size, filled by AntusoMixedListLoader and shown by AntusoAdapter. Load callbacks
 * drive the host activity: they start and hide its spinner and set whether its slide container is
 * expanded. Further loads are chained through the loader's flags hasMore, hasEmptyResult and
 * dressEnded, each cleared before the load it triggers so it fires once. The fragment casts its
 * activity to AntusoActivity throughout, so it only works inside that page.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseWaterfallRecyclerFragment;
import com.dralalio.app.android.ui.page.image.show.antuso.adapter.AntusoAdapter;
import com.dralalio.app.android.ui.page.image.show.antuso.loader.AntusoMixedListLoader;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoAdapterModel;
import com.dralalio.common.util.ScreenUtils;

public class AntusoFragment extends BaseWaterfallRecyclerFragment {
    private String imageUrl;
    private int imageWidth, imageHeight;

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createAntusoAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createMixedLoader();
    }

    protected AntusoAdapter createAntusoAdapter() {
        return new AntusoAdapter(getContext());
    }

    protected AntusoMixedListLoader createMixedLoader() {
        return new AntusoMixedListLoader(imageWidth, imageHeight, imageUrl);
    }

    @Override
    protected boolean shouldToastOnError() {
        return false;
    }

    /**
     * The keys written here are the ones readArguments reads back.
     */
    public static AntusoFragment newInstance(String imageUrl, int imageWidth, int imageHeight) {
        AntusoFragment fragment = new AntusoFragment();

        Bundle arg = new Bundle();

        arg.putString("extra_image_url", imageUrl);
        arg.putInt("extra_image_width", imageWidth);
        arg.putInt("extra_image_height", imageHeight);

        fragment.setArguments(arg);
        return fragment;
    }

    private void readArguments() {
        imageUrl = getArguments().getString("extra_image_url");
        imageWidth = getArguments().getInt("extra_image_width");
        imageHeight = getArguments().getInt("extra_image_height");
    }

    @Override
    public void loadNewerData() {
        super.loadNewerData();
        // A (re)load shows the page's own loading spinner again; hideLoading ends it.
        ((AntusoActivity) activity).startLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Read ahead of the base setup so imageUrl, imageWidth and imageHeight are already set for
        // any createMixedLoader call made during it.
        readArguments();

        super.onActivityCreated(savedInstanceState);

        // Pull-to-refresh is turned off; the slide container needs the list to read its
        // StaggeredGridLayoutManager positions when deciding atTop.
        refreshLayout.setEnabled(false);
        ((AntusoActivity)activity).slideContainer.setRecyclerView(recyclerView);
    }

    @Override
    protected void onLoadStateChanged(boolean success) {
        // Decides the next step after each load: while the loader reports more, the spinner stays;
        // otherwise it is hidden and the container expanded, then one follow-up load may be
        // chained.
        super.onLoadStateChanged(success);

        if (!((AntusoMixedListLoader) dataAccessor).hasMore) {
            ((AntusoActivity)activity).hideLoading();
            ((AntusoActivity)activity).slideContainer.setExpanded(true);
        }

        if (((AntusoMixedListLoader) dataAccessor).hasMore) {
            ((AntusoMixedListLoader) dataAccessor).hasMore = false;
            // Delayed one second through LoadMoreRunnable; hasMore is cleared first so this branch
            // schedules only one load.
            recyclerView.postDelayed(new LoadMoreRunnable(this), 1000);

        } else if (((AntusoMixedListLoader) dataAccessor).hasEmptyResult) {
            // Empty result with dressings present loads more at once; with none, the list is
            // marked complete.
            if (((AntusoAdapterModel) ((AntusoMixedListLoader) dataAccessor).dataModel).mDressings != null
            && ((AntusoAdapterModel) ((AntusoMixedListLoader) dataAccessor).dataModel).mDressings.size() > 0) {
                ((AntusoMixedListLoader) dataAccessor).hasEmptyResult = false;
                loadMoreData();
            } else {
                recyclerView.onLoadComplete(isAdapterEmpty(), false);
                if (!isAdapterEmpty()) {
                    // setState(1) is applied only when the adapter holds items.
                    setState(1);
                }
            }

        }  else if (((AntusoMixedListLoader) dataAccessor).dressEnded) {
            ((AntusoMixedListLoader) dataAccessor).dressEnded = false;
            loadMoreData();
        }

        // Moves the list one pixel down and back, so its position ends unchanged while its scroll
        // callbacks still run.
        recyclerView.scrollBy(0, 1);
        recyclerView.scrollBy(0, -1);
    }

    @Override
    protected void onAfterDataLoaded() {
        // The spinner is hidden after every load; an empty list marks the slide container not
        // expanded.
        super.onAfterDataLoaded();

        ((AntusoActivity)activity).hideLoading();

        if (((AntusoAdapterModel) ((AntusoMixedListLoader) dataAccessor).dataModel).findList().size() == 0) {
            ((AntusoActivity)activity).slideContainer.setExpanded(false);

        }
    }

    @Override
    protected boolean isTopButtonEnabled() {
        return false;
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // The empty view's back text uses BackClickListener; clearing CENTER_IN_PARENT (0 removes
        // a rule) and adding CENTER_HORIZONTAL keeps it centred across but no longer centred
        // vertically by that rule.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.antuso_empty_view, null);

        View backTextView = emptyView.findViewById(R.id.tv_empty_back);
        backTextView.setOnClickListener(new BackClickListener(this));

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) emptyLayout.getLayoutParams();

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        emptyLayout.setLayoutParams(layoutParams);
        emptyLayout.addView(emptyView);
    }

    @Override
    public void setState(int state) {
        if (state == 3 && !((AntusoMixedListLoader) dataAccessor).searchEnded) {
            return;
        }
        super.setState(state);
    }

    /** Column gap: the base passes it to setHeaderHeight, the decoration's divider width. */
    @Override
    protected int getHeaderHeight() {
        return ScreenUtils.dpToPx(18.0f);
    }

    /** Row gap: the base passes it to setFooterHeight, the decoration's divider height. */
    @Override
    protected int getFooterHeight() {
        return ScreenUtils.dpToPx(16.0f);
    }
}
