/*
 * Full-width header row above the matching suits. bindTo shows the consult button with the model's
 * link title only when that title is non-empty and hides it otherwise. Either way it attaches an
 * AntusoSuitAskListener, which posts an event rather than opening the model's link.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 匹配的穿搭集合标题
 */
public class AntusoSuitTitleVH extends BaseViewHolder<AntusoSuitModel> {

    private ShapeTextView mCousult;

    public AntusoSuitTitleVH(Context context, ViewGroup group) {
        super(context, group, R.layout.antuso_suit_title_item);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        mCousult = (ShapeTextView) convertView.findViewById(R.id.must_like_ll);
    }

    @Override
    public void bindTo(AntusoSuitModel model, int position) {
        if (!TextUtils.isEmpty(model.getLinkTitle())) {
            mCousult.setVisibility(View.VISIBLE);
            mCousult.setText(model.getLinkTitle());
        } else {
            mCousult.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden. A GONE view receives no taps, so the
        // listener only matters once a title is present.
        mCousult.setOnClickListener(new AntusoSuitAskListener(AntusoSuitTitleVH.this));
    }
}
