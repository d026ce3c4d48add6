/*
 * Holds the last report row: a stack view that receives the report's custom suits when there are
 * any, plus a description text looked up from the same layout.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ExclusiveSuitStackLayout;

class SuitStackViewHolder extends RecyclerView.ViewHolder {
    ExclusiveSuitStackLayout suitStack;
    TextView titleText;
    final CollocationReportAdapter adapter;

    public SuitStackViewHolder(CollocationReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        suitStack = (ExclusiveSuitStackLayout) itemView.findViewById(R.id.suitStack);
        titleText = (TextView) itemView.findViewById(R.id.suitStackDesc);
    }
}
