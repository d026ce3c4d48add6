package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.DrawableSelectorUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * Sort tab bar of a goods list: default (0), sales (1), price (2 low first, 3 high first, as the
 * goods search sends them; the first tap is low first, a second flips it) and the price filter
 * tab (4). It keeps the sort type and the price range the list is filtered with; callers learn of
 * taps through {@link FilterTabCallback}.
 */
public class GoodsFilterTabLay extends LinearLayout {
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_SALES = 1;
    public static final int TAB_PRICE_HIGH = 3;
    public static final int TAB_PRICE_LOW = 2;
    public static final int TAB_FILTER = 4;

    private TextView defaultText;
    private TextView salesText;
    private TextView priceText;
    private ImageView priceArrow;
    private TextView filterText;

    private FilterTabCallback tabCallback;
    private int sortType;
    private int currentTab;
    private boolean priceAsc = true;
    private int filterMin;
    private int filterMax;

    public GoodsFilterTabLay(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        defaultText = addTab(R.string.goods_filter_default, TAB_DEFAULT);
        salesText = addTab(R.string.goods_filter_sales, TAB_SALES);
        priceText = addTab(R.string.goods_filter_price, TAB_PRICE_HIGH);
        priceArrow = new ImageView(context);
        int arrowSize = ScreenUtils.dpToPx(12f);
        ((LinearLayout) priceText.getParent()).addView(priceArrow, new LayoutParams(arrowSize, arrowSize));
        filterText = addTab(R.string.goods_filter_screen, TAB_FILTER);
        refreshTabs();
    }

    /** Adds one tab cell holding its label; a tap on the cell selects the tab. */
    private TextView addTab(int textRes, final int tab) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        text.setText(textRes);
        text.setTextSize(14);
        text.setTextColor(DrawableSelectorUtils.createSelectedColorStateList(getContext(),
                R.color.common_ui_text_color, R.color.common_color_ff5677));
        cell.addView(text);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return text;
    }

    /**
     * A sort tab becomes the sort type before the callback runs; the filter tab only tells the
     * callback. Tapping the selected price tab flips its direction.
     */
    void selectTab(int tab) {
        if (tab != TAB_FILTER) {
            if (tab == TAB_PRICE_HIGH) {
                if (isPriceTab(currentTab)) {
                    priceAsc = currentTab == TAB_PRICE_HIGH;
                }
                tab = priceAsc ? TAB_PRICE_LOW : TAB_PRICE_HIGH;
            }
            setSortType(tab);
        }
        if (tabCallback != null) {
            tabCallback.onTabSelected(tab);
        }
    }

    private static boolean isPriceTab(int tab) {
        return tab == TAB_PRICE_HIGH || tab == TAB_PRICE_LOW;
    }

    /** Selects a sort type (0 to 3; anything else is 0) without telling the callback. */
    public void setSortType(int sortType) {
        if (sortType < TAB_DEFAULT || sortType > TAB_PRICE_HIGH) {
            sortType = TAB_DEFAULT;
        }
        this.sortType = sortType;
        this.currentTab = sortType;
        if (isPriceTab(sortType)) {
            priceAsc = sortType == TAB_PRICE_LOW;
        }
        refreshTabs();
    }

    /**
     * Sets the price direction. When {@code tab} is a price tab the selection follows it (it
     * becomes the sort type only through {@link #setSortType}); otherwise the direction is kept
     * for the next tap on the price tab.
     */
    public void setPriceState(boolean priceAsc, int tab) {
        this.priceAsc = priceAsc;
        if (isPriceTab(tab)) {
            currentTab = priceAsc ? TAB_PRICE_LOW : TAB_PRICE_HIGH;
        }
        refreshTabs();
    }

    /** Stores the price range; the filter tab is highlighted while any bound is set. */
    public void setFilterRange(int filterMin, int filterMax) {
        this.filterMin = filterMin;
        this.filterMax = filterMax;
        refreshTabs();
    }

    private void refreshTabs() {
        defaultText.setSelected(currentTab == TAB_DEFAULT);
        salesText.setSelected(currentTab == TAB_SALES);
        priceText.setSelected(isPriceTab(currentTab));
        int arrow = !isPriceTab(currentTab) ? R.mipmap.price
                : currentTab == TAB_PRICE_LOW ? R.mipmap.price_low : R.mipmap.price_high;
        priceArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), arrow));
        filterText.setSelected(filterMin > 0 || filterMax > 0);
    }

    public int getSortType() {
        return sortType;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getFilterMin() {
        return filterMin;
    }

    public int getFilterMax() {
        return filterMax;
    }

    public void setTabCallback(FilterTabCallback tabCallback) {
        this.tabCallback = tabCallback;
    }
}
