/*
 * View holder for the "see more" tag row, which shows one prompt text with the tag word tinted
 * orange. The related suit tag takes priority over the plain tag name. A suit tag wires the text
 * to TagSuitClickListener, and otherwise a tag name wires it to TagSearchClickListener. With
 * neither value, bindTo leaves the view as it was.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSTagModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

public class FasionTagVH extends BaseViewHolder<CYZSTagModel> {

    private ShapeTextView moreTag;

    public FasionTagVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_fashiondetail_tag);
    }

    @Override
    public void findView(View mRoot) {
        moreTag = (ShapeTextView) mRoot.findViewById(R.id.tv_more_match);
    }

    @Override
    @SuppressWarnings("ResourceType")
    public void bindTo(CYZSTagModel bean, int position) {
        if (!TextUtils.isEmpty(bean.getRelatedSuitTag())) {
            String text = bean.getRelatedSuitTag();
            SpannableStringBuilder spannableString = new SpannableStringBuilder("查看更多 " + text + "  相关搭配 >");
            // The span starts at 5, the length of the "查看更多 " prefix (four characters plus a
            // space), and ends after the tag, so only the tag is tinted. For example, the tag "牛仔"
            // colors characters 5 up to 7.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_orange)), 5, 5 + bean.getRelatedSuitTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moreTag.setVisibility(View.VISIBLE);
            moreTag.setText(spannableString);
            moreTag.setOnClickListener(new TagSuitClickListener(this, bean));
        } else if (!TextUtils.isEmpty(bean.getTagName())) {
            String text = bean.getTagName();
            SpannableStringBuilder spannableString = new SpannableStringBuilder("查看更多 " + text + "  相关单品 >");
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_orange)), 5, 5 + bean.getTagName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moreTag.setVisibility(View.VISIBLE);
            moreTag.setText(spannableString);
            moreTag.setOnClickListener(new TagSearchClickListener(this, bean));
        }
    }
}
