/*
 * Holds a fixed item view inflated from a layout without attaching it to the parent; it has no
 * binding logic, so the view shows its layout as it is.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dralalio.app.android.R;

public final class ArticleExtraViewHolder extends RecyclerView.ViewHolder {

    public ArticleExtraViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.articlt_no_comment_item, viewGroup, false));
    }
}
