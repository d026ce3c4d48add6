/*
 * Row of five comment filter tabs (all, good, middle, bad, with images) that tracks which tab is
 * current and reports changes. A tap arrives in onClick, which maps the view id to a tab index.
 * When a listener is set and the index differs from currentTab, onClick records a statistic,
 * restyles the old and new tabs, stores the index and calls the listener. setCurrentTab applies a
 * selection without notifying anyone, and bindCounts fills the tab labels from a statistics model.
 * Both selection paths call updateTabStyles before storing the index, so the styles and currentTab
 * stay in step.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 商品评论标签部
 */
public class GoodsCommentTabLay extends FrameLayout implements View.OnClickListener {

    /**
     * These index values are sent to the listener and to the statistic. They are not consecutive:
     * the bad tab reports 4 and the image tab 5, so any code that relies on them must use the
     * constants rather than tab positions.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_GOOD = 1;
    private static final int TAB_MIDDLE = 2;
    private static final int TAB_BAD = 4;
    private static final int TAB_IMAGE = 5;

    /**
     * Starts at 0, the all tab, by field default, so the all tab is treated as current until a
     * click or setCurrentTab changes it.
     */
    private int currentTab;

    private ShapeTextView allTab;
    private ShapeTextView goodTab;
    private ShapeTextView middleTab;
    private ShapeTextView badTab;
    private ShapeTextView imageTab;

    private OnIndexChangedListener listener;

    public GoodsCommentTabLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsCommentTabLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsCommentTabLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_comment_tab, this);
        allTab = (ShapeTextView) findViewById(R.id.goods_detail_comment_all);
        goodTab = (ShapeTextView) findViewById(R.id.goods_detail_comment_good);
        middleTab = (ShapeTextView) findViewById(R.id.goods_detail_comment_middle);
        badTab = (ShapeTextView) findViewById(R.id.goods_detail_comment_bad);
        imageTab = (ShapeTextView) findViewById(R.id.goods_detail_comment_pic);

        allTab.setOnClickListener(GoodsCommentTabLay.this);
        goodTab.setOnClickListener(GoodsCommentTabLay.this);
        middleTab.setOnClickListener(GoodsCommentTabLay.this);
        badTab.setOnClickListener(GoodsCommentTabLay.this);
        imageTab.setOnClickListener(GoodsCommentTabLay.this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without a listener, a tap changes neither the styles nor currentTab.
        if (listener != null) {
            // A view id not matched below leaves the index at the all tab.
            int index = TAB_ALL;
            switch (v.getId()) {
                case R.id.goods_detail_comment_all:
                    index = TAB_ALL;
                    break;

                case R.id.goods_detail_comment_good:
                    index = TAB_GOOD;
                    break;

                case R.id.goods_detail_comment_middle:
                    index = TAB_MIDDLE;
                    break;

                case R.id.goods_detail_comment_bad:
                    index = TAB_BAD;
                    break;

                case R.id.goods_detail_comment_pic:
                    index = TAB_IMAGE;
                    break;
            }

            // Tapping the tab that is already current does nothing: no statistic, no restyle and
            // no callback. currentTab is stored before the listener runs, so a listener that calls
            // setCurrentTab with the same index only restyles that tab again.
            if (currentTab != index) {
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "5", String.valueOf(index));
                updateTabStyles(currentTab, index);
                currentTab = index;
                listener.onIndexChanged(index);
            }
        }
    }

    /**
     * Restyles and stores the tab without the statistic or the listener, so the selection is made
     * without notifying anyone. An index outside the five constants unstyles the old tab and
     * selects none.
     */
    public void setCurrentTab(int index) {
        updateTabStyles(currentTab, index);
        currentTab = index;
    }

    /**
     * The all tab shows no count; the other four show their count in parentheses, capped by
     * formatCount. The model must be non-null, since its fields are read directly.
     */
    public void bindCounts(GoodsDetailCommentStatisticsModel model) {
        allTab.setText("全部");
        goodTab.setText("好评" + formatCount(model.goodCount));
        middleTab.setText("中评" + formatCount(model.middleCount));
        badTab.setText("差评" + formatCount(model.badCount));
        imageTab.setText("有图" + formatCount(model.imageCount));
    }

    private String formatCount(int count) {
        // For example, 7 gives "(7)", 99 gives "(99)" and 100 or more gives "(99+)"; negative
        // values are printed as they are.
        return count > 99 ? "(99+)" : "(" + count + ")";
    }

    /**
     * The first switch gives the old tab the unselected look (white fill, coloured text), and the
     * second gives the new tab the selected look (cyzs_red_hlj fill, white text). The bad tab is
     * the only one that uses cyzs_red text when unselected. An unknown index matches no case in
     * either switch and changes nothing.
     */
    private void updateTabStyles(int fromIndex, int toIndex) {
        switch (fromIndex) {
            case TAB_ALL:
                allTab.setFillColor(getResources().getColor(R.color.cyzs_white));
                allTab.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                break;

            case TAB_GOOD:
                goodTab.setFillColor(getResources().getColor(R.color.cyzs_white));
                goodTab.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                break;

            case TAB_MIDDLE:
                middleTab.setFillColor(getResources().getColor(R.color.cyzs_white));
                middleTab.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                break;

            case TAB_BAD:
                badTab.setFillColor(getResources().getColor(R.color.cyzs_white));
                badTab.setTextColor(getResources().getColor(R.color.cyzs_red));
                break;

            case TAB_IMAGE:
                imageTab.setFillColor(getResources().getColor(R.color.cyzs_white));
                imageTab.setTextColor(getResources().getColor(R.color.cyzs_red_hlj));
                break;
        }

        switch (toIndex) {
            case TAB_ALL:
                allTab.setFillColor(getResources().getColor(R.color.cyzs_red_hlj));
                allTab.setTextColor(getResources().getColor(R.color.cyzs_white));
                break;

            case TAB_GOOD:
                goodTab.setFillColor(getResources().getColor(R.color.cyzs_red_hlj));
                goodTab.setTextColor(getResources().getColor(R.color.cyzs_white));
                break;

            case TAB_MIDDLE:
                middleTab.setFillColor(getResources().getColor(R.color.cyzs_red_hlj));
                middleTab.setTextColor(getResources().getColor(R.color.cyzs_white));
                break;

            case TAB_BAD:
                badTab.setFillColor(getResources().getColor(R.color.cyzs_red_hlj));
                badTab.setTextColor(getResources().getColor(R.color.cyzs_white));
                break;

            case TAB_IMAGE:
                imageTab.setFillColor(getResources().getColor(R.color.cyzs_red_hlj));
                imageTab.setTextColor(getResources().getColor(R.color.cyzs_white));
                break;
        }
    }

    /**
     * Only one listener is kept, so a later call replaces it; passing null makes taps do nothing.
     */
    public void setListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }
}
