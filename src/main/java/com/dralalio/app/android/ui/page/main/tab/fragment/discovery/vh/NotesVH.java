/*
 * Binds a full-width notes section: an optional title bar with a "more" link, a vertical list of
 * note cards fed by NotesAdapter, a top divider and a spacer sized from the model's marginTop.
 * bindTo rebuilds the adapter and the list setup only when the incoming model differs from the
 * cached one. The inner list has nested scrolling turned off, so it does not take part in nested
 * scrolling with its parent.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.NotesAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描  述：笔记VH
 */

public final class NotesVH extends BaseViewHolder<NotesModel> {
    /**
     * Last bound section; compared in bindTo and passed to NotesAdapter.
     */
    private NotesModel data;

    public NotesVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.discovery_layout_notes);
    }

    /**
     * Always true, so the section asks for the full span wherever getFullSpan is consulted.
     */
    @Override public boolean getFullSpan() {
        return true;
    }

    public final NotesModel getData() {
        return data;
    }

    public final void setData(NotesModel data) {
        this.data = data;
    }

    @Override public void findView(View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    @Override public void bindTo(NotesModel model, int position) {
        if (model == null) {
            return;
        }

        // Equal models, by null-aware equals, leave the views as they were.
        if (Intrinsics.areEqual(this.data, model)) {
            return;
        }

        data = model;
        // The title bar is hidden when isShowTitle is 0, or when both title and moreTitle are null
        // or empty; this section has no arrow to toggle.
        if (model.getIsShowTitle() == 0 || (model.getTitle() == null || model.getTitle().length() == 0) && (model.getMoreTitle() == null || model.getMoreTitle().length() == 0)) {
            ((LinearLayout)this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.GONE);
        } else {
            ((LinearLayout)this.itemView.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
            MediumTextView titleView = (MediumTextView)this.itemView.findViewById(R.id.titleTextView);
            if (titleView != null) {
                titleView.setText(model.getTitle());
            }

            TextView moreTitleView = (TextView)this.itemView.findViewById(R.id.moreTitleTextView);
            if (moreTitleView != null) {
                moreTitleView.setText(model.getMoreTitle());
            }
        }

        // The listener is attached even when the title bar is hidden.
        TextView moreView = (TextView)this.itemView.findViewById(R.id.moreTitleTextView);
        if (moreView != null) {
            moreView.setOnClickListener(new NotesMoreClickListener(this, model));
        }

        // data was just set to model, so the adapter receives the model being bound.
        NotesAdapter notesAdapter = new NotesAdapter(this.itemView.getContext(), this.data);
        // The list gets orientation argument 1 and a 24 dp footer converted to pixels, and
        // receives the adapter after its layout manager is created.
        notesAdapter.addAllItems(model.getList());
        ((CYZSLoadMoreRecyclerView)this.itemView.findViewById(R.id.recyclerView)).createLinearLayoutManager(1, false);
        ((CYZSLoadMoreRecyclerView)this.itemView.findViewById(R.id.recyclerView)).setFooterHeight(ScreenUtils.dpToPx(24.0F));
        ((CYZSLoadMoreRecyclerView)this.itemView.findViewById(R.id.recyclerView)).setAdapter((RecyclerView.Adapter<?>)notesAdapter);
        ((CYZSLoadMoreRecyclerView)this.itemView.findViewById(R.id.recyclerView)).setNestedScrollingEnabled(false);
        View lineView = this.itemView.findViewById(R.id.lineView);
        // The divider is visible only for isShowTopLine == 1.
        int i = model.isShowTopLine == 1 ? View.VISIBLE : View.GONE;
        lineView.setVisibility(i);
        ViewGroup.LayoutParams layoutParams = ((LinearLayout)this.itemView.findViewById(R.id.marginTopLayout)).getLayoutParams();

        Float marginTop;
        // data equals model at this point, so marginTop comes from the bound model.
        if (this.data != null) {
            marginTop = (float)this.data.getMarginTop();
        } else {
            marginTop = null;
        }

        if (marginTop == null) {
            Intrinsics.throwNpe();
        }

        // The spacer height in pixels, e.g. marginTop 8 becomes ScreenUtils.dpToPx(8.0F).
        layoutParams.height = ScreenUtils.dpToPx(marginTop.floatValue());
    }
}
