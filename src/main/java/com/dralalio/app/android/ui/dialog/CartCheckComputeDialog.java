/*
 * Slide-up panel for cart checkout that shows the amount to pay, an optional savings line and a
 * list of tip rows. setData has to be called before the dialog is shown, because onActivityCreated
 * reads the prices and tips to fill the views. The overlay is moved one screen height down and
 * made opaque, showAnimation slides it up, and hideAnimation slides it back down with
 * CartCheckDismissAnimatorListener attached. Clicks on the overlay, the empty area, the top view,
 * the icon and the confirm button each go to their own listener class.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public class CartCheckComputeDialog extends BaseDialogStub {
    private ImageView iconView;
    private LinearLayout itemContainer;
    private TextView savingText;
    private TextView totalText;
    private ShapeTextView confirmButton;
    private View expandView;
    private double payPrice;
    private double totalPrice;
    private List<String> tips;
    VoidCallback listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.cart_check_compute_layout;
    }

    @Override
    protected void initViews(View view) {
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.itemContainer = (LinearLayout) view.findViewById(2131755311);
        this.savingText = (TextView) view.findViewById(R.id.goods_saving);
        this.totalText = (TextView) view.findViewById(R.id.cart_check_compute_dialog_total_price);
        this.confirmButton = (ShapeTextView) view.findViewById(R.id.check_confirm);
        this.expandView = view.findViewById(R.id.expand_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moving the overlay a full screen height down lets the slide in showAnimation start
        // off-screen, and alpha 1 overrides the transparent start set in onCreateDialog.
        ViewHelper.setTranslationY(this.backgroundView, (float) AppContext.mScreenHeight);
        ViewHelper.setAlpha(this.backgroundView, 1.0f);
        bindListeners();
        refreshPrices();
    }

    protected void bindListeners() {
        this.backgroundView.setOnClickListener(new CartCheckConfirmClickListener(this));
        this.contentView.findViewById(R.id.check_empty_view).setOnClickListener(new CartCheckEmptyClickListener(this));
        this.contentView.findViewById(R.id.top_view).setOnClickListener(new CartCheckNoopClickListener(this));
        this.iconView.setOnClickListener(new CartCheckCloseClickListener(this));
        this.confirmButton.setOnClickListener(new CartCheckCallbackClickListener(this));
    }

    /**
     * Only stores the values; they reach the views in refreshPrices during onActivityCreated, so
     * later calls change nothing on screen unless refreshPrices runs again.
     */
    public void setData(double payPrice, double totalPrice, List<String> tips) {
        this.payPrice = payPrice;
        this.totalPrice = totalPrice;
        this.tips = tips;
    }

    protected void refreshPrices() {
        refreshTips();
        // Example: a total of 120.00 and a pay amount of 99.50 give a saving of 20.50.
        double saving = this.totalPrice - this.payPrice;
        SpannableStringBuilder priceText = new SpannableStringBuilder(getContext().getString(R.string.cart_check_pay_price, new Object[]{Double.valueOf(this.payPrice)}));
        // Colors the text from index 3 to the end.
        priceText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_ff3c86)), 3, priceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.totalText.setText(priceText);
        // The savings line is hidden when the saving is under one cent or nothing is paid, so a
        // pay amount of 0.00 hides it even with a positive total; the 0.01 threshold also absorbs
        // tiny leftovers from double subtraction.
        if (saving < 0.01d || this.payPrice < 0.01d) {
            this.savingText.setVisibility(View.GONE);
            return;
        }
        // The format takes the total first and the saving second.
        this.savingText.setText(getContext().getString(R.string.cart_check_total_pay_price, new Object[]{Double.valueOf(this.totalPrice), Double.valueOf(saving)}));
        this.savingText.setVisibility(View.VISIBLE);
    }

    protected void refreshTips() {
        // Keep the first child and drop previously added tip rows
        if (this.itemContainer.getChildCount() > 1) {
            this.itemContainer.removeViews(1, this.itemContainer.getChildCount() - 1);
        }
        // The expand view shows for up to three tips and hides for four or more; the count
        // includes empty strings even though they get no row.
        if (this.tips.size() > 3) {
            this.expandView.setVisibility(View.GONE);
        } else {
            this.expandView.setVisibility(View.VISIBLE);
        }
        for (String tip : this.tips) {
            // Null or empty tips are skipped; every other tip becomes a 14sp grey row with a 10dp
            // bottom margin, added after the kept first child.
            if (!TextUtils.isEmpty(tip)) {
                TextView view = new TextView(getContext());
                view.setTextColor(getContext().getResources().getColor(R.color.c_848383));
                view.setTextSize(14.0f);
                view.setText(tip);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(10.0f));
                this.itemContainer.addView(view, layoutParams);
            }
        }
    }

    @Override
    public void showAnimation() {
        // The start offset is the overlay's height at the moment the animator is built, and the
        // view slides to 0 in 150 ms.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{(float) this.backgroundView.getHeight(), 0.0f});
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void hideAnimation() {
        // Reverse of showAnimation over 300 ms, with CartCheckDismissAnimatorListener attached to
        // the animator.
        ValueAnimator hideAnimator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{0.0f, (float) this.backgroundView.getHeight()});
        hideAnimator.addListener(new CartCheckDismissAnimatorListener(this));
        hideAnimator.setDuration(300);
        hideAnimator.start();
    }

    public void setListener(VoidCallback listener) {
        this.listener = listener;
    }
}
