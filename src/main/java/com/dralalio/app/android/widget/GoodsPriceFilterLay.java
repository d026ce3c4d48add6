/*
 * Builds in code a panel with two number fields, a price order switch, and reset and confirm
 * buttons, above a mask that fills the rest of the height. Confirm reads both fields, writes the
 * cleaned range back into them, passes it to the FilterSelectCallback and hides the whole view.
 * The order switch tells the PriceToggleCallback on each flip. reset and setPriceRange change only
 * the fields and the switch, so callers can mirror the range already in use without any callback
 * firing.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.DrawableSelectorUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * Price filter panel shown under a {@link GoodsFilterTabLay}: a lowest and highest price, a price
 * order switch, reset and confirm. Below the panel a dim mask closes it on tap.
 */
public class GoodsPriceFilterLay extends LinearLayout {
    private final EditText minEdit;
    private final EditText maxEdit;
    private final TextView orderText;
    /**
     * Starts false, matching the unselected switch; setPriceAsc keeps this flag and the switch's
     * selected state in step.
     */
    private boolean priceAsc;

    private PriceToggleCallback toggleCallback;
    private FilterSelectCallback selectionCallback;

    public GoodsPriceFilterLay(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = ScreenUtils.dpToPx(12f);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setPadding(pad, pad, pad, pad);
        // Being clickable, the panel consumes taps on its padding and gaps instead of letting them
        // pass to views behind it.
        panel.setClickable(true);

        LinearLayout rangeRow = new LinearLayout(context);
        rangeRow.setGravity(Gravity.CENTER_VERTICAL);
        minEdit = createPriceEdit(R.string.goods_price_min_hint);
        maxEdit = createPriceEdit(R.string.goods_price_max_hint);
        rangeRow.addView(minEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView dash = new TextView(context);
        dash.setText(" - ");
        rangeRow.addView(dash);
        rangeRow.addView(maxEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        panel.addView(rangeRow);

        orderText = createButton(R.string.goods_price_asc);
        orderText.setTextColor(DrawableSelectorUtils.createSelectedColorStateList(context,
                R.color.common_ui_text_color, R.color.common_color_ff5677));
        orderText.setGravity(Gravity.CENTER_VERTICAL);
        orderText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first so the callback receives the new order: false becomes true
                // and onToggle(true) is sent.
                setPriceAsc(!priceAsc);
                if (toggleCallback != null) {
                    toggleCallback.onToggle(priceAsc);
                }
            }
        });
        panel.addView(orderText);

        LinearLayout buttonRow = new LinearLayout(context);
        TextView resetButton = createButton(R.string.goods_price_reset);
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        TextView confirmButton = createButton(R.string.confirm);
        confirmButton.setTextColor(getResources().getColor(R.color.common_color_ff5677));
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttonRow.addView(resetButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(confirmButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttonRow);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View mask = new View(context);
        mask.setBackgroundColor(0x80000000);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Zero height with weight 1 lets the mask take all the height left under the panel, so a
        // tap anywhere below the panel hides the view.
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private EditText createPriceEdit(int hintRes) {
        EditText edit = new EditText(getContext());
        edit.setHint(hintRes);
        edit.setSingleLine(true);
        // The number input class keeps the keyboard numeric; readPrice still guards against text
        // that does not parse.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        return edit;
    }

    private TextView createButton(int textRes) {
        TextView button = new TextView(getContext());
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        int pad = ScreenUtils.dpToPx(10f);
        button.setPadding(0, pad, 0, pad);
        return button;
    }

    /**
     * Reads the range (empty or unreadable is 0, no bound), puts the bounds in order when both are
     * set, tells the selection callback and closes the panel.
     */
    void confirm() {
        int min = readPrice(minEdit);
        int max = readPrice(maxEdit);
        // Swaps only when both bounds are set: min 300 and max 100 become 100 and 300, while min
        // 300 with an empty max stays 300 and 0, an open upper bound.
        if (min > 0 && max > 0 && min > max) {
            int swap = min;
            min = max;
            max = swap;
        }
        // Writing the range back normalises the fields, so 007 shows as 7 and a swapped range
        // shows in order.
        setPriceRange(min, max);
        if (selectionCallback != null) {
            selectionCallback.onFilterSelected(min, max);
        }
        hide();
    }

    /**
     * Text too long for an int throws NumberFormatException and reads as 0, and a negative number
     * is raised to 0, so both mean no bound.
     */
    private static int readPrice(EditText edit) {
        String text = edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Fills the fields with the range in use; 0 leaves a field empty. */
    public void setPriceRange(int filterMin, int filterMax) {
        minEdit.setText(filterMin > 0 ? String.valueOf(filterMin) : "");
        maxEdit.setText(filterMax > 0 ? String.valueOf(filterMax) : "");
    }

    private void setPriceAsc(boolean priceAsc) {
        this.priceAsc = priceAsc;
        orderText.setSelected(priceAsc);
    }

    /** Clears both fields and the price order switch, without telling the callbacks. */
    public void reset() {
        setPriceRange(0, 0);
        // Reset leaves the panel open; only confirm, the mask or hide close it.
        setPriceAsc(false);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE takes the panel and mask out of layout, so the space they used is freed.
        setVisibility(GONE);
    }

    public void setToggleCallback(PriceToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    public void setSelectionCallback(FilterSelectCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }
}
