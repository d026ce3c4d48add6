/*
 * Bottom bar that lays out shopkeeper tabs side by side, each opening the tab's link when tapped.
 * It stacks a thin top divider over a horizontal container and stays hidden until setTabs receives
 * a non-empty list. setTabs rebuilds the container, giving each tab an equal share of the screen
 * width and putting short vertical dividers between tabs.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperTabModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ShopKeeperBottomLay extends LinearLayout {

    Context context;

    private LinearLayout tabContainer;

    private List<ShopKeeperTabModel> tabs;

    public ShopKeeperBottomLay(Context context) {
        super(context);
        init(context);
    }

    public ShopKeeperBottomLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopKeeperBottomLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The bar starts with GONE visibility; only updateVisibility shows it.
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);

        tabContainer = new LinearLayout(this.context);
        tabContainer.setOrientation(HORIZONTAL);

        View divider = new View(context);
        divider.setBackgroundResource(R.color.cyzs_gray_EAEAEA);
        // A 0.5 dp full-width line above the tabs separates the bar from the content.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f)));
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setTabs(List<ShopKeeperTabModel> tabs) {
        this.tabs = tabs;

        // The list is stored even when null or empty, but the old tab views are then left in the
        // container and only the bar is hidden.
        if (!updateVisibility(tabs)) return;

        tabContainer.removeAllViews();

        // The list size is nonzero here because updateVisibility returned true. Integer division
        // drops the remainder, e.g. 1080 px over 7 tabs gives 154 px each, 1078 px in all.
        int width = AppContext.mScreenWidth / tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            ShopKeeperTabModel item = tabs.get(i);
            View child = createTabView(item);
            tabContainer.addView(child, new LinearLayoutCompat.LayoutParams(width, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

            // Skips the divider after the last tab, so n tabs get n - 1 dividers.
            if (i == tabs.size() - 1) continue;

            View divider = new View(context);
            divider.setBackgroundResource(R.color.cyzs_gray_CCCCCC);
            LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(0.5f), ScreenUtils.dpToPx(20f));
            // The 20 dp divider is centred inside the full-height row.
            params.gravity = Gravity.CENTER_VERTICAL;
            tabContainer.addView(divider, params);
        }
    }

    /**
     * Each tab gets its own click listener that holds the tab model, so a tap opens that tab's
     * link.
     */
    private View createTabView(ShopKeeperTabModel tab) {
        TextView child = new TextView(context);
        child.setTextSize(16f);
        child.setTextColor(context.getResources().getColor(R.color.second_level_text));
        child.setGravity(Gravity.CENTER);
        child.setText(tab.tabName);
        child.setOnClickListener(new TabClickListener(this, tab));
        return child;
    }

    /**
     * Returns whether there is anything to lay out, and sets visibility to match: null or an empty
     * list hides the bar.
     */
    private boolean updateVisibility(List<ShopKeeperTabModel> tabs) {
        if (tabs == null || tabs.size()==0) {
            setVisibility(GONE);
            return false;
        }

        setVisibility(VISIBLE);
        return true;
    }
}
