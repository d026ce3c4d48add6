/*
 * Shows a horizontal strip of recommended goods on the page background colour. init inflates the
 * layout, stretches the list to full width and connects a RecommendListAdapter to the
 * sectionDetails list, which the adapter keeps as its data. bind refills that same list in place
 * from a section model and then refreshes the adapter.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter.RecommendListAdapter;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NGGBPersonalityRecommendView extends FrameLayout {
    private CYZSRecyclerView recyclerView;
    private List<NGGBSectionDetailModel> sectionDetails;
    private RecommendListAdapter adapter;

    public NGGBPersonalityRecommendView(Context context) {
        super(context);
        init();
    }

    public NGGBPersonalityRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.new_goods_group_buy_bg));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_goods_group_buy_personality_recommend, this);

        sectionDetails = new ArrayList<>();

        // LayoutParams here is FrameLayout's, so the list spans the width and wraps its height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        recyclerView = (CYZSRecyclerView) findViewById(R.id.recommendRecyclerView);
        recyclerView.setLayoutParams(params);
        // The adapter holds this list object, so later changes go through clear and addAll, never
        // through a new list.
        adapter = new RecommendListAdapter(getContext(), sectionDetails);

        recyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.addItemDecoration(new PersonalityItemDecoration(this));
        // With no item animator, a full refresh redraws the items without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Text colour (the section colour, passed as channel) and click listener are set before the
     * data refresh, so rebound items use the new ones.
     */
    public void bind(final NGGBSectionModel model, final String source, String channel) {
        adapter.setTextColor(channel);
        adapter.setOnItemClickListener(new PersonalityClickListener(this, model, source));
        sectionDetails.clear();
        // model.list must be non-null, because addAll throws on null.
        sectionDetails.addAll(model.list);
        adapter.notifyDataSetChanged();
    }
}
