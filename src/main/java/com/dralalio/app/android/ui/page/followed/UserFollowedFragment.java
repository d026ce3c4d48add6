/*
 * Supplies the first tab of the followed page, a vertical list of IconListInfo rows.
 * BaseRecyclerFragment gets its adapter from createAdapter and its data source from
 * createDataAccessor. These return an empty FollowedIconAdapter and a new UserFollowedLoader.
 * configureRecyclerView styles the list, and onEmptyLayoutReady fills the empty state with a
 * no-follows message. Instances come from the shared factory field.
 */
package com.dralalio.app.android.ui.page.followed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerFragment;
import com.dralalio.app.android.ui.page.followed.adapter.FollowedIconAdapter;
import com.dralalio.app.android.ui.page.followed.data.UserFollowedLoader;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝关注页面 - 关注Fragment
 */

public final class UserFollowedFragment extends BaseRecyclerFragment {

    /**
     * Shared factory whose createFragment is called by UserFollowedPagerAdapter for tab 0.
     */
    public static final UserFollowedFragmentFactory factory = new UserFollowedFragmentFactory(null);

    private HashMap _$_findViewCache;

    @Override
    public AbstractRecyclerAdapter createAdapter() {
        return onDone();
    }

    @Override
    public ResultHandler createDataAccessor() {
        return applyLayoutHooks();
    }


    /**
     * Builds the adapter on the host activity's context with an empty list.
     * checkExpressionValueIsNotNull throws if the fragment has no activity yet.
     */
    protected FollowedIconAdapter onDone() {
        FragmentActivity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        Context context = activity;
        List<IconListInfo> list = new ArrayList<>();
        return new FollowedIconAdapter(context, list);
    }

    /**
     * Returns a new loader on each call. It is the data source handed to the base class.
     */
    protected UserFollowedLoader applyLayoutHooks() {
        return new UserFollowedLoader();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        // Every step checks recyclerView again, so a null argument skips all styling.
        if (recyclerView != null) {
            recyclerView.createVerticalLayoutManager();
        }

        if (recyclerView != null) {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        if (recyclerView != null) {
            // The 16dp top padding works with setClipToPadding(false) below: rows can scroll up
            // through the padding instead of being cut off at its edge.
            recyclerView.setPadding(0, ScreenUtils.dpToPx(16.0F), 0, 0);
        }
        if (recyclerView != null) {
            recyclerView.setClipToPadding(false);
        }
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // Inflated with attachToRoot false so that the addView below adds it exactly once. If
        // emptyLayout is null, the view is built but never shown.
        View view = layoutInflater.inflate(R.layout._cyzs_empty_holder_layout, emptyLayout, false);
        TextView textView = (TextView) view.findViewById(R.id.emptyMsgTextView);
        textView.setText(getString(R.string.follow_list_nodata));
        if (emptyLayout != null) {
            emptyLayout.addView(view);
        }
    }

    /**
     * Clears the cached view lookups if a cache exists. onDestroyView calls this after the base
     * teardown.
     */
    public void setupLoadMore() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupLoadMore();
    }

}
