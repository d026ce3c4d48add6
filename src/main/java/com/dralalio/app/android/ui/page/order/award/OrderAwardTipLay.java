/*
 * Custom frame view that shows an award tip: it inflates a layout holding one text view, starts
 * hidden, and becomes visible only when bindModel receives a model whose tip and link are both
 * non-empty. Clicks go to TipClickListener, which reads this view's package-visible context and
 * model fields to open the link.
 */
package com.dralalio.app.android.ui.page.order.award;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class OrderAwardTipLay extends FrameLayout {

    Context context;
    private TextView tipView;
    /**
     * Replaced only by a valid bind; an invalid bind hides the view and keeps the earlier model.
     */
    OrderArardModel model;

    public OrderAwardTipLay(Context context) {
        super(context);
        init(context);
    }

    public OrderAwardTipLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderAwardTipLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_uservip_award_tip, this);
        tipView = (TextView) findViewById(R.id.tv_tip_uservip_award);
        setOnClickListener(new TipClickListener(this));
        // Stays hidden until the first valid bindModel call.
        setVisibility(GONE);
    }

    public void bindModel(OrderArardModel model) {
        if (showIfValid(model)) {
            this.model = model;
            tipView.setText(model.tip);
        }
    }

    private boolean showIfValid(OrderArardModel model) {
        if (model != null && model.dataCanUse()) {
            setVisibility(VISIBLE);
            return true;
        }
        setVisibility(GONE);
        return false;
    }
}
