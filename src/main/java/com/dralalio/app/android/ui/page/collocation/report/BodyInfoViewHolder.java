/*
 * Holds the views of the first report row, the body summary card. They are looked up once in the
 * constructor, so CollocationReportAdapter.bindBodyInfo can fill them on every bind without
 * searching again. The three result texts get a monospace italic typeface here, once per holder,
 * because binding only sets their text.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class BodyInfoViewHolder extends RecyclerView.ViewHolder {
    LinearLayout optionContainer;
    TextView heightText;
    TextView weightText;
    TextView bmiText;
    TextView faceShapeText;
    TextView bodyTypeText;
    TextView privacyText;
    View bmiButton;
    CYZSDraweeView bodyImage;
    final CollocationReportAdapter adapter;

    public BodyInfoViewHolder(CollocationReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // optionContainer gets one generated row per pair of questions. bindBodyInfo empties it
        // before refilling because a recycled holder still has the old rows.
        optionContainer = (LinearLayout) itemView.findViewById(R.id.optionsContainer);
        heightText = (TextView) itemView.findViewById(R.id.heightText);
        weightText = (TextView) itemView.findViewById(R.id.weightText);
        bmiText = (TextView) itemView.findViewById(R.id.bmiResult);
        faceShapeText = (TextView) itemView.findViewById(R.id.faceShapeResult);
        bodyTypeText = (TextView) itemView.findViewById(R.id.bodyTypeResult);
        privacyText = (TextView) itemView.findViewById(R.id.securityInfoText);
        bmiButton = itemView.findViewById(R.id.mbi);
        bodyImage = (CYZSDraweeView) itemView.findViewById(R.id.bodyImage);
        faceShapeText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
        bmiText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
        bodyTypeText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
    }
}
