/*
 * Section header above the tags row. findView sets the fixed title "猜你喜欢" and hides the header's
 * "more" view, and bindTo replaces the title with the model's title.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 穿衣指南 标题
 *
 */

public class TagsSectionVH extends BaseViewHolder<DressManualAdapterModel.TagsSectionHeaderModel> {

    private TextView titleTextView;
    private DressManualAdapterModel.TagsSectionHeaderModel tagsSectionHeaderModel;

    public TagsSectionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_cyzs_section_header);
    }

    @Override
    public void findView(View view) {
        titleTextView = (TextView) view.findViewById(R.id.section_title);
        titleTextView.setText("猜你喜欢");
        // This header never shows the section_more view.
        view.findViewById(R.id.section_more).setVisibility(View.GONE);
    }

    @Override
    public void bindTo(DressManualAdapterModel.TagsSectionHeaderModel model, int pos) {
        if (tagsSectionHeaderModel != model) {
            // Overwrites the fixed title from findView with the model's title whenever the
            // comparison above passes.
            titleTextView.setText(model.title);
        }
    }

}
