/*
 * Section header for the topics block. findView adds a 35 dp top margin to the title, sets the
 * fixed text "风尚专题" and hides the header's "more" view. bindTo replaces the title with the model's
 * title when a different model arrives.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

/**
 * 风尚专题 标题
 *
 */

public class TopicsSectionVH extends BaseViewHolder<DressManualAdapterModel.TopicsSectionHeaderModel> {

    private TextView textView;
    private DressManualAdapterModel.TopicsSectionHeaderModel topicsSectionHeaderModel;

    public TopicsSectionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_cyzs_section_header);
    }

    @Override
    public void findView(View view) {
        textView = (TextView) view.findViewById(R.id.section_title);
        // The cast needs the title's parent in the header layout to be a LinearLayout; any other
        // parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Only the top margin becomes 35 dp; the left, right and bottom margins are set to 0.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(35), 0, 0);
        // The params are set back so the view picks up the changed margin.
        textView.setLayoutParams(layoutParams);
        textView.setText("风尚专题");
        view.findViewById(R.id.section_more).setVisibility(View.GONE);
    }

    @Override
    public void bindTo(DressManualAdapterModel.TopicsSectionHeaderModel model, int pos) {
        // Identity check: the model is stored so binding the same object again leaves the title
        // unchanged.
        if (topicsSectionHeaderModel != model) {
            topicsSectionHeaderModel = model;
            textView.setText(topicsSectionHeaderModel.title);
        }
    }

}
