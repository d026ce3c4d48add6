/*
 * Header row for the guide tags section. findView sets a default title, a 20dp top margin and a
 * visible tips icon once per holder. bindTo then replaces the title with the model's title.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel.GuideTagsSectionHeaderModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

public class GuideTagsSectionVH extends BaseViewHolder<GuideTagsSectionHeaderModel> {

    private TextView textView;
    private GuideTagsSectionHeaderModel model;

    public GuideTagsSectionVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_dress_manual_section_header);
    }

    @Override
    public void findView(View view) {
        textView = (TextView)view.findViewById(R.id.title_text);
        // Shown only until the first bind overwrites it with the model's title.
        textView.setText("穿搭指南");
        // The cast requires the title's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.setMargins(0, ScreenUtils.dpToPx(20.0F), 0, 0);
        textView.setLayoutParams(lp);
        View tipsIcon = view.findViewById(R.id.tips_icon);
        tipsIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindTo(GuideTagsSectionHeaderModel titleModel, int position) {
        // Rebinding the same model instance leaves the text as it is.
        if (this.model != titleModel) {
            this.model = titleModel;
            textView.setText(titleModel.title);
        }
    }
}
