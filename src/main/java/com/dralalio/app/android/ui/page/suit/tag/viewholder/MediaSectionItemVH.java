/*
 * Shows the header row above the media section, sharing the section layout with the other section
 * holders but with a default title and tighter divider margins set once when views are looked up.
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

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$MediaSectionModel;
public class MediaSectionItemVH extends BaseViewHolder<SuitListByTagAdapterModel$MediaSectionModel> {
    private TextView textView;
    private SuitListByTagAdapterModel$MediaSectionModel mediaSectionModel;

    public MediaSectionItemVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_section_item);
    }

    @Override
    public void findView(View mContentView) {
        textView = (TextView) mContentView.findViewById(R.id.title);
        // Default title shown until bindTo sets the model's title.
        textView.setText("穿搭手册");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // A 20 dp top margin separates the header from the row above; the title's params are cast
        // to LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout or the
        // cast fails.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(20.0F),0 ,0);
        textView.setLayoutParams(layoutParams);
        View line = mContentView.findViewById(R.id.line);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        params.setMargins(0, ScreenUtils.dpToPx(4.0F), 0, ScreenUtils.dpToPx(4.0F));
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$MediaSectionModel itemModel, int position) {
        // Only a new model instance changes the title; rebinding the same one does nothing.
        if (mediaSectionModel != itemModel) {
            mediaSectionModel = itemModel;
            textView.setText(itemModel.title);
        }
    }
}
