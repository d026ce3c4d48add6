/*
 * Holds the text view of the trailing more cell, where FansListAdapter writes the short praise
 * count and attaches the full-list click.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class MoreViewHolder extends RecyclerView.ViewHolder {

    public TextView moreText;

    public MoreViewHolder(View itemView) {
        super(itemView);
        moreText = (TextView) itemView.findViewById(R.id.moreTextView);
    }
}
