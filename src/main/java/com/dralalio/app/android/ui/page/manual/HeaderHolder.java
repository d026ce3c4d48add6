/*
 * Holder for the list's first row. It caches the title TextView that HeaderUpdateRunnable fills
 * with the tip and SuitScrollListener fades while scrolling.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title_text);
    }
}
