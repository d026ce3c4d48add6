/*
 * Handles a debounced click on the goods attached to a comment. It opens the goods detail screen
 * for that one goods item, using the owning adapter's context.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class CommentGoodsClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final CYZSComment comment;

    CommentGoodsClickListener(CommentAdapter owner, CYZSComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // GoodsDetailActivity.start takes a list of goods keys, so a one-element list is built
        // from the comment's goods.
        ArrayList<String> goodsList = new ArrayList<String>();
        goodsList.add(GoodsKeyBuilder.buildGoodsKey(comment.cyzsGoods, 0, ""));
        GoodsDetailActivity.start(owner.context, 0, goodsList);
    }
}
