/*
 * Caches the views of one user row, plus a reference to the adapter that created it, so bindItem
 * can fill them without repeated findViewById calls.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

public class CategoryUserViewHolder {

    public View itemView;

    public CYZSDraweeView avatar;

    public ImageView badge;

    public TextView nameView;

    public TextView postsCount;

    public TextView followCount;

    public TextView fansCount;

    final CategoryUserAdapter adapter;

    public CategoryUserViewHolder(CategoryUserAdapter adapter) {
        this.adapter = adapter;
    }
}
