/*
 * Renders a quoted block as a vertical list of text rows, one for each entry in the body's texts
 * list. Each row is a PostNewTextVH whose root view stays a child of the quote layout, with the
 * holder stored in the view tag. Later binds reuse existing children, inflate missing ones and
 * hide extras. Quote rows are drawn in a fixed grey.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

/**
 * 生成引用内的文本
 */
public class PostQuoteVH extends BaseViewHolder<PostBody> {

    private PostBody postBody ;
    /**
     * ARGB grey applied to both the body text and the order-tip text of each quote row.
     */
    private static final int DEFAULT_QUOTE_TEXT_COLOR = 0xff999999;


    public PostQuoteVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_forum_post_quote);
    }

    private LinearLayout quoteItemLayout;


    @Override
    public void findView(View view) {

        quoteItemLayout= (LinearLayout) view.findViewById(R.id.ll_fordetail_post_quoteroot);
    }

    @Override
    public void bindTo(PostBody model, int position) {
        // Only a different body instance triggers a refresh; rebinding the same object is a no-op.
        if (model!=postBody){
            postBody = model;
            refreshQuoteLay();
        }
    }


    /**
     * texts
     * 三种不同的刷新
     * 1: the same view created,only update the data
     * 2: new view created
     * 3: view will be gone
     */
    private void refreshQuoteLay() {

        // When texts is null or empty, the existing children are left exactly as they were.
        if (postBody.texts != null && postBody.texts.size() != 0) {

            // Looping up to the larger of the two counts covers both growing and shrinking. For
            // example, 3 texts and 5 children reuse children 0 to 2 and hide 3 and 4. With 4 texts
            // and 2 children, children 0 and 1 are reused and 2 and 3 are inflated.
            for (int i = 0; i < Math.max(postBody.texts.size(),quoteItemLayout.getChildCount()); i++) {

                View currentView = null;

                if (i>= postBody.texts.size()){
                    //the view will be gone
                    currentView= quoteItemLayout.getChildAt(i);
                    if (currentView!=null)
                        currentView.setVisibility(View.GONE);
                }else {
                    if (i<quoteItemLayout.getChildCount()) {
                        //the same,we can reuse it
                        currentView = quoteItemLayout.getChildAt(i);
                        // A reused child may have been hidden by an earlier, shorter bind, so it
                        // is made visible again.
                        currentView.setVisibility(View.VISIBLE);
                    }

                    if (currentView==null) {

                        //没有可以复用的ItemView,inflate new one
                        PostNewTextVH textVH = new PostNewTextVH(mContext, quoteItemLayout);
                        textVH.bodyTextView.setTextColor(DEFAULT_QUOTE_TEXT_COLOR);
                        textVH.orderTipTextView.setTextColor(DEFAULT_QUOTE_TEXT_COLOR);
                        currentView = textVH.itemView;
                        // Later binds read the holder back from this tag, so every child in the
                        // layout must come from this branch, or the cast below fails.
                        currentView.setTag(textVH);

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        quoteItemLayout.addView(currentView,lp);

                    }

                    //需要刷新数据
                    PostNewTextVH textVH = (PostNewTextVH) currentView.getTag();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) currentView.getLayoutParams();

                    // Quote rows are bound with position -1 rather than their index.
                    textVH.bindTo(postBody.texts.get(i),-1);

                    if (i+1< postBody.texts.size()&&postBody.texts.get(i+1).type==10)
                        //extra bottom margin when the next item is of type 10
                        lp.setMargins(0, 0, 0, ScreenUtils.dpToPx(15.0F));
                    else
                        lp.setMargins(0,0, 0,0);
                }
            }
        }
    }

}
