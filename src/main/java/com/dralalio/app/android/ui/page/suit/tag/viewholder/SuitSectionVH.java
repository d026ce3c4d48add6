/*
 * Shows the header row of the suit section from the shared section layout, with a 20 dp top margin
 * on the title and the model's title as its text.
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

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$SuitSectionModel;
public class SuitSectionVH extends BaseViewHolder<SuitListByTagAdapterModel$SuitSectionModel> {
    private TextView textView;
    private SuitListByTagAdapterModel$SuitSectionModel suitSectionModel;

    public SuitSectionVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_section_item);
    }

    @Override
    public void findView(View mContentView) {
        textView = (TextView) mContentView.findViewById(R.id.title);
        // The title's parent must be a LinearLayout for this cast; since the margin is set in
        // findView, it is applied once per view rather than on each bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.dpToPx(20.0F),0 ,0);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$SuitSectionModel itemModel, int position) {
        // Only a new model instance updates the title; rebinding the same one does nothing.
        if (suitSectionModel != itemModel) {
            suitSectionModel = itemModel;
            textView.setText(itemModel.title);
        }
    }
}
