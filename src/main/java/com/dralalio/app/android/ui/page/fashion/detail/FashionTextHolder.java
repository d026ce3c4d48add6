/*
 * Shows a block of text in a plain TextView built in code. It is styled once in findView with
 * black text, 7dp extra line spacing and 10dp side padding, and binding sets the text only when a
 * different model instance arrives.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionTextModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

/**
 * 文字详情
 */
class FashionTextHolder extends BaseViewHolder<FashionTextModel> {

    private FashionTextModel data;
    private TextView textView;

    final FashionImageTextAdapter adapter;

    public FashionTextHolder(FashionImageTextAdapter adapter, Context context, ViewGroup root) {
        super(context, root, new TextView(context));
        this.adapter = adapter;
    }

    @Override
    public void findView(View v) {
        v.setBackgroundResource(R.color.white);
        textView = (TextView) v;
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        // Adds 7dp between lines with a multiplier of 1, so the normal line height is kept.
        textView.setLineSpacing(ScreenUtils.dpToPx(7.0F), 1);
        textView.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
    }

    @Override
    public void bindTo(FashionTextModel d, int position) {
        // The reference check skips a repeat setText when the same model is bound again.
        if (data != d) {
            data = d;
            textView.setText(d.getContent());
        }
    }
}
