/*
 * Full-width row that shows the card's description. findView grabs the text view once when the
 * holder is built, and bindTo copies the content model's text into it on each bind.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class PictureGroupsCardContentVH extends BaseViewHolder<PictureGroupsCardContentModel> {
    private TextView contentTextView;

    public PictureGroupsCardContentVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_groups_card_content);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View view) {
        contentTextView = (TextView) view.findViewById(R.id.pictureGroupsCardContentTextView);
    }

    @Override
    public void bindTo(PictureGroupsCardContentModel data, int position) {
        // There is no empty check here because the adapter model adds this row only when the
        // content is non-empty.
        contentTextView.setText(data.getContent());
    }
}
