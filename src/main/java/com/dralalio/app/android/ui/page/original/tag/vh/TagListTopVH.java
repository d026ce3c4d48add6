/*
 * Shows the tag header row. The tag name is put into a formatted string resource, the first match
 * of the name in that text is colored, and a click opens the tag link. findView does nothing; the
 * content view is looked up by id at each bind.
 */
package com.dralalio.app.android.ui.page.original.tag.vh;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.ShapeTextView;

import kotlin.text.StringsKt;

public final class TagListTopVH extends BaseViewHolder<BloggerContentModel> {
    @Override
    public void findView(View itemView) {
    }

    @Override
    public void bindTo(BloggerContentModel value, int position) {
        // A null model leaves the row unchanged; otherwise the text size is 11 for names of five
        // or more characters and 13 for shorter ones.
        if(value != null) {
            ((ShapeTextView)this.itemView.findViewById(R.id.content)).setTextSize(value.getTagName().length() >= 5 ? 11.0F : 13.0F);
            // The string resource takes the tag name as its only format argument.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)this.mContext.getString(2131231964, new Object[]{value.getTagName()}));
            CharSequence sequence = (CharSequence)spannableStringBuilder;
            String tagName = value.getTagName();
            // highlight the tag name inside the formatted text
            int start = StringsKt.indexOf(sequence, tagName, 0, false);
            // The span starts at the first case-sensitive match and spans the name's length, with
            // the end excluded; for the text "#abc#" and the name "abc" it covers positions 1 to
            // 4.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextExtensions.getColor(this.mContext, R.color.cyzs_B1_1)), start, value.getTagName().length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ShapeTextView)this.itemView.findViewById(R.id.content)).setText((CharSequence)spannableStringBuilder);
            ((ShapeTextView)this.itemView.findViewById(R.id.content)).setOnClickListener((View.OnClickListener)(new TagListTopClickListener(this, value)));
        }
    }

    public TagListTopVH(Context context, ViewGroup parentView) {
        // BaseViewHolder inflates the link-more item layout into the parent.
        super(context, parentView, R.layout.item_tag_list_link_more_layout);
    }
}
