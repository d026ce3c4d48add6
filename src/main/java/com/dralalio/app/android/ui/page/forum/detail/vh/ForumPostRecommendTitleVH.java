/*
 * Shows a fixed header row for the recommended-posts section; the layout is static, so no views
 * are looked up and the bound model is ignored.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 推荐贴标题
 */
public class ForumPostRecommendTitleVH extends BaseViewHolder<CYZSModel> {


    public ForumPostRecommendTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.forum_post_recommend_title);
    }

    @Override
    public void findView(View root) {
    }

    /**
     * Whatever model is passed, including null, nothing changes.
     */
    @Override
    public void bindTo(CYZSModel data, int position) {

    }
}
