/*
 * View holder for text in older posts. The item view is a bare HTML text view, padded 15dp on the
 * left and right, into which the body's HTML content is rendered.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.htmlspanner.CYZSHtmlTextView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 旧条目的文本
 */
public class PostOldTextVH extends BaseViewHolder<PostBody>{

    private CYZSHtmlTextView webTextView;

    private PostBody postBody;

    public PostOldTextVH(Context context, ViewGroup parent) {
        // The HTML text view itself is the item's root, so findView receives it directly and casts
        // it.
        super(context, parent, new CYZSHtmlTextView(context));
    }

    @Override
    public void findView(View view) {

        webTextView= (CYZSHtmlTextView) view;
        view.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(15.0F), 0);

    }

    @Override
    public void bindTo(PostBody model, int position) {

        // Rebinding the same body instance is skipped; a different instance replaces it, and empty
        // or null content clears the text.
        if (model != postBody) {
            this.postBody = model;

            if (TextUtils.isEmpty(model.content)){
                webTextView.setText("");
            }else {
                // Adds 10 pixels of extra spacing between lines while keeping the view's current
                // multiplier.
                webTextView.setLineSpacing(10, webTextView.getLineSpacingMultiplier());

                webTextView.setHtml(model.content);
            }
        }
    }

}
