/*
 * Displays a horizontally scrolling row of topic images. findView sets the row height from a
 * computed tile size and wires a horizontal list with TopicsItemDecoration and an initially empty
 * TopicImageAdapter. bindTo swaps in a new model's list and scrolls back to the start. The width,
 * height and imageAspect fields are package-visible for the adapter and decoration classes to
 * read.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 风尚专题 具体内容
 *
 */

public class TopicsItemVH extends BaseViewHolder<DressManualAdapterModel.TopicsItemModel> {

    /**
     * Field initializers run only after the superclass constructor returns, and findView computes
     * the same values, so the result is identical whichever assignment runs last.
     */
    double imageAspect = 0.77d;
    /**
     * Screen width minus three 10 dp gaps, divided by about 2.67 so roughly two and two-thirds
     * tiles fit on screen. For example, a 1080 px screen with 30 px gaps gives (1080 - 90) /
     * 2.6667 ≈ 371.25.
     */
    double width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10) * 3) / 2.6666666666666665d;
    /**
     * Height comes from the 0.77 width-to-height ratio, for example 371.25 / 0.77 ≈ 482.1, which
     * truncates to 482 px for the row.
     */
    double height = width / imageAspect;

    private CYZSRecyclerView recyclerView;
    private TopicImageAdapter adapter;
    private DressManualAdapterModel.TopicsItemModel topicsItemModel;

    public TopicsItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_cyzs_topic_item);
    }

    @Override
    public void findView(View view) {
        imageAspect = 0.77d;
        width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10) * 3) / 2.6666666666666665d;
        height = width / imageAspect;
        view.getLayoutParams().height = (int) height;

        recyclerView = (CYZSRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.addItemDecoration(new TopicsItemDecoration(this));
        adapter = new TopicImageAdapter(this, mContext, new ArrayList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindTo(DressManualAdapterModel.TopicsItemModel model, int pos) {
        // Identity check: binding the same model again keeps the list and its scroll position.
        if (topicsItemModel != model) {
            topicsItemModel = model;
            adapter.setItems(topicsItemModel.list);
            adapter.notifyDataSetChanged();
            // Resets to the first topic so a recycled row does not keep the previous scroll
            // offset.
            recyclerView.scrollToPosition(0);
        }
    }

}
