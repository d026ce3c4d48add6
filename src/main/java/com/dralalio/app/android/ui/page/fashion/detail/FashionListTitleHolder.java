/*
 * Shows a section title in the image-text list. The view is inflated from fashion_list_title_lay
 * and styled once in findView with a white background and gray text; each bind only sets the title
 * text.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 分类标题会部
 */
class FashionListTitleHolder extends BaseViewHolder<FashionImageTextAdapterModel.ListTitleModel> {

    private TextView titleTxt;
    final FashionImageTextAdapter adapter;

    public FashionListTitleHolder(FashionImageTextAdapter adapter, Context context, ViewGroup root) {
        super(context, root, R.layout.fashion_list_title_lay);
        this.adapter = adapter;
    }

    @Override
    public void findView(View v) {
        // Styling is done in findView, so it is applied once per holder rather than on every bind.
        v.setBackgroundResource(R.color.white);
        titleTxt = (TextView) v.findViewById(R.id.tv_goods_product_cate);
        titleTxt.setTextColor(mContext.getResources().getColor(R.color.cyzs_gray_9a9a9a));
    }

    @Override
    public void bindTo(FashionImageTextAdapterModel.ListTitleModel d, int position) {
        titleTxt.setText(d.title);
    }
}
