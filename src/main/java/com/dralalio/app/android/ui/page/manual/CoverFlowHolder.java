/*
 * Holder for the banner row of ManualAdapter. It looks up the FancyCoverFlow once, so the adapter
 * and activity can reach it through the public field.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.fancy.FancyCoverFlow;

public class CoverFlowHolder extends RecyclerView.ViewHolder {
    public FancyCoverFlow coverFlow;
    public CoverFlowHolder(View itemView) {
        super(itemView);
        coverFlow = (FancyCoverFlow) itemView.findViewById(R.id.cover_flow);
    }
}
