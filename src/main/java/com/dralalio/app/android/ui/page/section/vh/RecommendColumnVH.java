/*
 * Row holder that puts a horizontal RecyclerView of recommended columns inside the section list.
 * The inner list and its adapter are set up once when the views are found. Each bind refills the
 * adapter only when a different model object arrives.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.section.adapter.RecommendColumnAdapter;
import com.dralalio.app.android.ui.page.section.model.RecommendColumnVHModel;
import com.dralalio.app.android.widget.recycler.CYZSLinearLayoutManager;

public class RecommendColumnVH extends SectionVH<RecommendColumnVHModel> {
    private RecyclerView relatedRecycler;
    private RecommendColumnAdapter recommendColumnAdapter;
    /**
     * The last model bound, kept so that binding the same object again can be skipped.
     */
    private RecommendColumnVHModel data;

    public RecommendColumnVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_section_top_recommend);
    }

    @Override
    public void findView(View itemView) {
        relatedRecycler = (RecyclerView) itemView.findViewById(R.id.top_recommend_recycler);
        recommendColumnAdapter = new RecommendColumnAdapter(mContext);
        // The inner strip scrolls sideways and is not reversed.
        relatedRecycler.setLayoutManager(new CYZSLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        relatedRecycler.setAdapter(recommendColumnAdapter);
    }

    @Override
    public void bindTo(RecommendColumnVHModel data, int position) {
        // The comparison is by reference. Rebinding the same model after a scroll leaves the strip
        // as it is. A new load produces a new model, so the strip is cleared and refilled.
        if (this.data != data) {
            this.data = data;
            recommendColumnAdapter.clearItems();
            recommendColumnAdapter.addAllItems(this.data.getRecommendColumnModelList());
        }
    }

}
