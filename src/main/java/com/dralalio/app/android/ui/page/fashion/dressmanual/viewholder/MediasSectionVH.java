/*
 * Fixed header for the "all topics" section. All setup happens once in findView: the title text, a
 * 30dp top margin, a hidden tips icon, and divider margins of 4dp top and 15dp bottom. bindTo
 * ignores the model.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel.MediasSectionHeaderModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

public class MediasSectionVH extends BaseViewHolder<MediasSectionHeaderModel> {


    public MediasSectionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_dress_manual_section_header);
    }

    @Override
    public void findView(View view) {
        TextView textView = (TextView)view.findViewById(R.id.title_text);
        // The title is constant, so no model field is kept.
        textView.setText("全部主题");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The cast assumes a LinearLayout parent. This header uses 30dp here, where the guide tags
        // header uses 20dp.
        lp.setMargins(0, ScreenUtils.dpToPx(30.0F), 0, 0);
        textView.setLayoutParams(lp);
        View tipsIcon = view.findViewById(R.id.tips_icon);
        tipsIcon.setVisibility(View.GONE);
        View lineView = view.findViewById(R.id.line);
        LinearLayout.LayoutParams lineViewLp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        lineViewLp.setMargins(0, ScreenUtils.dpToPx(4.0F), 0, ScreenUtils.dpToPx(15.0F));
        lineView.setLayoutParams(lineViewLp);
    }

    /**
     * Left empty because nothing in this header depends on the model; rebinding changes nothing.
     */
    @Override
    public void bindTo(MediasSectionHeaderModel titleModel, int position) {

    }
}
