/*
 * Caches the views of one suit row: title, description text, position indicator and two keyword
 * panels, left for good keywords and right for bad ones. Each panel has eight fixed slots.
 * CollocationReportAdapter hides them all, then reveals one per keyword, so a row shows at most
 * eight keywords per side.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

class SuitItemViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView pageIndicator;
    /**
     * Receives the question's description after full-width characters are converted to half-width.
     */
    TextView priceText;
    final CollocationReportAdapter adapter;

    LinearLayout leftGroup;
    LinearLayout rightGroup;
    /**
     * The more buttons are shown only when a side has 5 or more keywords.
     */
    LinearLayout leftMoreButton;
    LinearLayout rightMoreButton;
    /**
     * Each label is hidden together with its group when that side has no keywords.
     */
    View rightLabel;
    View leftLabel;

    /**
     * Each slot view must contain an R.id.image drawee and an R.id.keywordTextView ShapeTextView,
     * both inside LinearLayouts, because bindSuitImage looks them up and casts their layout
     * params.
     */
    View leftImage0;
    View leftImage1;
    View leftImage2;
    View leftImage3;
    View leftImage4;
    View leftImage5;
    View leftImage6;
    View leftImage7;

    /**
     * The right slots mirror the left ones and are drawn at half opacity with gray labels.
     */
    View rightImage0;
    View rightImage1;
    View rightImage2;
    View rightImage3;
    View rightImage4;
    View rightImage5;
    View rightImage6;
    View rightImage7;

    public SuitItemViewHolder(CollocationReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = (TextView) itemView.findViewById(R.id.title);
        pageIndicator = (TextView) itemView.findViewById(R.id.pageIndicator);
        priceText = (TextView) itemView.findViewById(R.id.priceText);

        leftGroup = (LinearLayout) itemView.findViewById(R.id.leftGroup);
        rightGroup = (LinearLayout) itemView.findViewById(R.id.rightGroup);
        leftMoreButton = (LinearLayout) itemView.findViewById(R.id.leftMoreButton);
        rightMoreButton = (LinearLayout) itemView.findViewById(R.id.rightMoreButton);
        rightLabel = itemView.findViewById(R.id.rightLabel);
        leftLabel = itemView.findViewById(R.id.leftLabel);

        leftImage0 = itemView.findViewById(R.id.leftImage0);
        leftImage1 = itemView.findViewById(R.id.leftImage1);
        leftImage2 = itemView.findViewById(R.id.leftImage2);
        leftImage3 = itemView.findViewById(R.id.leftImage3);
        leftImage4 = itemView.findViewById(R.id.leftImage4);
        leftImage5 = itemView.findViewById(R.id.leftImage5);
        leftImage6 = itemView.findViewById(R.id.leftImage6);
        leftImage7 = itemView.findViewById(R.id.leftImage7);

        rightImage0 = itemView.findViewById(R.id.rightImage0);
        rightImage1 = itemView.findViewById(R.id.rightImage1);
        rightImage2 = itemView.findViewById(R.id.rightImage2);
        rightImage3 = itemView.findViewById(R.id.rightImage3);
        rightImage4 = itemView.findViewById(R.id.rightImage4);
        rightImage5 = itemView.findViewById(R.id.rightImage5);
        rightImage6 = itemView.findViewById(R.id.rightImage6);
        rightImage7 = itemView.findViewById(R.id.rightImage7);
    }
}
