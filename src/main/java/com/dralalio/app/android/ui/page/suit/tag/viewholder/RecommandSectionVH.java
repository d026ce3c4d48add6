/*
 * Shows the header row of the recommendation section using the shared section layout, with a 20 dp
 * top margin on the title and the model's title as its text.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$RecommendSectionModel;
public class RecommandSectionVH extends BaseViewHolder<SuitListByTagAdapterModel$RecommendSectionModel> {
    private TextView textView;
    private SuitListByTagAdapterModel$RecommendSectionModel recommandSectionModel;

    public RecommandSectionVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_section_item);
    }

    @Override
    public void findView(View mContentView) {
        textView = (TextView) mContentView.findViewById(R.id.title);
        // The cast needs the title's parent in the section layout to be a LinearLayout; the margin
        // is set in findView, so it is applied once per view, not on every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.dpToPx(20.0F),0 ,0);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$RecommendSectionModel itemModel, int position) {
        // A repeated bind of the same model instance leaves the title untouched.
        if (recommandSectionModel != itemModel) {
            recommandSectionModel = itemModel;
            textView.setText(itemModel.title);
        }
    }
}
