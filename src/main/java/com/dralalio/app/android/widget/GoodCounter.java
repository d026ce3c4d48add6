/*
 * Quantity picker with add and minus buttons around a count label, inflated from
 * view_good_counter. Clicks change the count only when a CounterChangeCallback is set. The add
 * path asks the callback to approve the new value, and both paths notify it afterwards. Button
 * backgrounds show whether minus (count above 1) and add (count below both stockLimit and
 * maxCount) can act, and setCount syncs the label and backgrounds for counts set from outside.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

/**
 * @file GoodCounter.java
 * @brief 商品数量加减框
 */
public class GoodCounter extends LinearLayout implements View.OnClickListener {
    private ImageView addButton, minusButton;
    private TextView countText;
    private View rootView;
    private int count = 0;
    private int maxCount = 0;
    private int stockLimit = 0;
    private Resources resources;
    private CounterChangeCallback countChangeListener;

    public GoodCounter(Context context) {
        super(context);
        initViews();
    }

    public GoodCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * A null callback is ignored, so an existing one cannot be cleared through this method.
     */
    public void setOnCountChangeListener(CounterChangeCallback countChangeListener){
        if (countChangeListener != null) {
            this.countChangeListener = countChangeListener;
        }
    }

    private void initViews() {
        resources = getResources();
        setOrientation(HORIZONTAL);
        setPadding(2, 2, 2, 2);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_good_counter, this);
        GoodCounter.this.setGravity(Gravity.CENTER_VERTICAL);
        addButton = (ImageView) rootView.findViewById(R.id.btn_add);
        minusButton = (ImageView) rootView.findViewById(R.id.btn_min);
        countText = (TextView) rootView.findViewById(R.id.categoryTitle);
        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        countText.setText(String.valueOf(count));

        // A zero app-wide buy limit is replaced with 5 in the shared AppContext field itself,
        // which then becomes the default maxCount.
        if(AppContext.goodsBuyLimit==0){
            AppContext.goodsBuyLimit=5;
        }
        maxCount = AppContext.goodsBuyLimit;
        updateMinusButton();
        updateAddButton();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // A zero or negative value falls back to the app-wide buy limit.
        if (maxCount <= 0) {
            this.maxCount = AppContext.goodsBuyLimit;
        }
    }

    public void  setStockLimit(int stockLimit){
        this.stockLimit = stockLimit;
    }

    public void setItemLayoutParams(int width, int height, int weight) {
        LayoutParams l = new LayoutParams(width, height, weight);
        minusButton.setLayoutParams(l);
        addButton.setLayoutParams(l);
        countText.setLayoutParams(l);
        // rootView is this counter, because inflate attaches to it, so this sets the counter's own
        // height and requires it to already have layout params.
        ViewGroup.LayoutParams r = rootView.getLayoutParams();
        r.height = height;
        rootView.setLayoutParams(r);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(countChangeListener != null) {
            switch (v.getId()) {
                case R.id.btn_add:
                    // Add with maxCount 5 and count 5: count becomes 6, the callback receives 6,
                    // and count returns to 5 with no label change.
                    count++;
                    if (count > maxCount) {
                        countChangeListener.onCountChanged(count);
                        count--;
                        return;
                    }
                    // A false return from the callback rejects the increment; on true the count is
                    // kept and the callback is called again after the label updates below.
                    if (!countChangeListener.onCountChanged(count)) {
                        count--;
                        return;
                    }
                    updateMinusButton();
                    updateAddButton();
                    break;
                case R.id.btn_min:
                    // Minus never takes the count below 1; at 0 or 1 the click is ignored.
                    if (count > 1) {
                        count--;
                        updateMinusButton();
                        updateAddButton();
                    } else
                        return;
                    break;
                default:
                    break;
            }
            countText.setText(String.valueOf(count));
            countChangeListener.onCountChanged(count);
        }
    }

    private void updateMinusButton() {
        boolean active = count > 1;
        minusButton.setBackgroundResource(active ? R.drawable.good_remove_active : R.drawable.good_remove_default);
    }

    private void updateAddButton() {
        // stockLimit starts at 0, so until setStockLimit gives a larger value the add button shows
        // its default background; this affects only the drawable, not click handling.
        boolean active = true;
        if (count >= stockLimit || count >= maxCount)
            active = false;
        addButton.setBackgroundResource(active ? R.drawable.good_add_active
                : R.drawable.good_add_default);
    }

    public void setCount(int count) {
        this.count = count;
        countText.setText(String.valueOf(count));
        updateMinusButton();
        updateAddButton();
    }

}
