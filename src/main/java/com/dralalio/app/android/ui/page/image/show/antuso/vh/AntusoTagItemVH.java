/*
 * View holder for a single tag chip inside the horizontal tag list of AntusoTagVH. findView caches
 * the text view, and bindTo shows the tag text and attaches a new AntusoTagClickListener so that a
 * tap opens that tag's link.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoTagModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * Antuso 拍照穿搭的Tag
 */
public class AntusoTagItemVH extends BaseViewHolder<AntusoTagModel> {

    private ShapeTextView mShapeText;

    public AntusoTagItemVH(Context context, ViewGroup group) {
        super(context, group, R.layout.antuso_tag_item_vh);
    }

    @Override
    public void findView(View convertView) {
        mShapeText = (ShapeTextView) convertView.findViewById(R.id.mShapeText);
    }

    @Override
    public void bindTo(AntusoTagModel m, int position) {
        mShapeText.setText(m.getTag());
        setItemClickListener(new AntusoTagClickListener(this, m));
    }
}
