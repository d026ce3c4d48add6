/*
 * Shows a list of forum banners as one horizontal row inside a single list item. findView finds
 * the nested recycler and gives it a linear layout manager and a 10 dp spacing decoration, and
 * bindTo then hands the whole banner list to a new ForumBannerAdapter.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.home.adapter.ForumBannerAdapter;
import com.dralalio.app.android.ui.page.forum.home.model.ForumBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * 论坛  Banner
 */
public class ForumBannerListVH extends BaseViewHolder<List<ForumBannerModel>> {

    private CYZSRecyclerView bannerRecycler;

    public ForumBannerListVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_forum_guanzhu_view);
    }

    @Override
    public void findView(View view) {
        bannerRecycler = (CYZSRecyclerView) view.findViewById(R.id.banner_recycler_view);
        // horizontal, not reversed
        bannerRecycler.createLinearLayoutManager(0, false);
        // The decoration is added in findView and not in bindTo because each addItemDecoration
        // call adds one more decoration, so adding it on every bind would stack the spacing.
        bannerRecycler.addItemDecoration(new ForumBannerSpaceDecoration(this, ScreenUtils.dpToPx(10.0F)));
    }

    @Override
    public void bindTo(List<ForumBannerModel> forumBannerModels, int position) {
        // A new adapter is built on every bind, so a reused holder shows only the list from its
        // latest bind.
        ForumBannerAdapter bannerAdapter = new ForumBannerAdapter(mContext, forumBannerModels);
        bannerRecycler.setAdapter(bannerAdapter);
    }




}
