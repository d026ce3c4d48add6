/*
 * Four-tab bar for the shop goods search. It inflates its layout, colours each label and the two
 * icons with selected-state selectors, and marks one tab at a time as selected. Selecting a tab
 * sets the selected flag on its label and icon and shows only that tab's underline indicator. Taps
 * go through the tab click listeners, which call selectTab and then tabSelectListener with the tab
 * index; setSelectedIndex changes the look without notifying the listener.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.DrawableSelectorUtils;

public class SearchTabLay extends LinearLayout {

    private TextView tabAllText;
    private TextView tabSecondText;
    private TextView tabThirdText;
    private TextView tabFourthText;
    private View allIndicator;
    private View secondIndicator;
    private View thirdIndicator;
    private View fourthIndicator;
    private ImageView thirdIcon;
    private ImageView fourthIcon;

    private View allTabLayout;
    private View secondTabLayout;
    private View thirdTabLayout;
    private View fourthTabLayout;

    /**
     * Last index requested through setSelectedIndex, overwritten by selectTab when a tab is
     * applied.
     */
    private int selectedIndex;//选中的下标
    /**
     * Starts at -1 so the first selection always applies; selectTab skips its work when asked for
     * this index again.
     */
    private int lastSelectedIndex = -1;//上次选中的下标


    /**
     * Package-private so the tab click listeners can reach it; while null, taps only change the
     * look.
     */
    TabSelectListener tabSelectListener;


    public SearchTabLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchTabLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchTabLay(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates with this view as root, so the ids below are looked up among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_layout_search_shop_goods_tab_sortlay, this);

        tabAllText = (TextView) findViewById(R.id.view_shop_item_categoryname);
        tabSecondText = (TextView) findViewById(R.id.view_sortlay_segmentationstyle);
        tabThirdText = (TextView) findViewById(R.id.view_sortlay_shaixuan);
        tabFourthText = (TextView) findViewById(R.id.view_tab_sort_txt);
        allIndicator = findViewById(R.id.view_shop_item_axis);
        secondIndicator = findViewById(R.id.view_shop_segmentationstyle_axis);
        thirdIndicator = findViewById(R.id.view_tab_shaixuan_line);
        fourthIndicator = findViewById(R.id.view_sort_line);
        thirdIcon = (ImageView) findViewById(R.id.view_tab_shaixuan_icon);
        fourthIcon = (ImageView) findViewById(R.id.view_sort_icon);
        allTabLayout = findViewById(R.id.view_search_shop_item_sortlay);
        secondTabLayout = findViewById(R.id.view_search_shop_segmentationstyle_sortlay);
        thirdTabLayout = findViewById(R.id.view_item_sortbybrand);
        fourthTabLayout = findViewById(R.id.view_tab_sort);

        // Runs before any selection so the selected flags have state lists to act on.
        applyTextColors();
        bindClickListeners();
    }

    private void applyTextColors() {
        // Each label gets its own ColorStateList, but all four share the same normal and selected
        // colours.
        tabAllText.setTextColor(createTextColor());
        tabSecondText.setTextColor(createTextColor());
        tabThirdText.setTextColor(createTextColor());
        tabFourthText.setTextColor(createTextColor());

        // Only the third and fourth tabs carry icons, which switch image when selected.
        thirdIcon.setImageDrawable(createSelectorDrawable(R.drawable.squares0, R.drawable.squares));
        fourthIcon.setImageDrawable(createSelectorDrawable(R.drawable.down0, R.drawable.down));
    }

    private void bindClickListeners() {
        allTabLayout.setOnClickListener(new TabAllClickListener(this));
        secondTabLayout.setOnClickListener(new TabSecondClickListener(this));
        thirdTabLayout.setOnClickListener(new TabThirdClickListener(this));
        fourthTabLayout.setOnClickListener(new TabFourthClickListener(this));
    }

    private StateListDrawable createSelectorDrawable(int drawableId,int selected){
        return DrawableSelectorUtils.createSelectedStateDrawable(getContext(),drawableId,selected);
    }

    private ColorStateList createTextColor(){
        return DrawableSelectorUtils.createSelectedColorStateList(getContext(),R.color.common_ui_text_color,R.color.common_color_ff5677);
    }

    /**
     * Out-of-range values fall back to tab 0 through resolveSelectedIndex, and the view is updated
     * without calling tabSelectListener.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        selectTab(resolveSelectedIndex());
    }

    /**
     * Asking again for the tab already shown does nothing, and an index outside 0 to 3 matches no
     * case and leaves every state unchanged. After a tab is applied, selectedIndex and
     * lastSelectedIndex both equal it.
     */
    final void selectTab(int index) {
        switch (index) {
            case 0:
                if(index != lastSelectedIndex) {
                    tabAllText.setSelected(true);
                    tabSecondText.setSelected(false);
                    tabThirdText.setSelected(false);
                    tabFourthText.setSelected(false);

                    thirdIcon.setSelected(false);
                    fourthIcon.setSelected(false);

                    updateIndicators(index);

                    this.selectedIndex = 0;

                    this.lastSelectedIndex = index;
                }
                break;
            case 1:
                if(index != lastSelectedIndex) {
                    tabAllText.setSelected(false);
                    tabSecondText.setSelected(true);
                    tabThirdText.setSelected(false);
                    tabFourthText.setSelected(false);

                    thirdIcon.setSelected(false);
                    fourthIcon.setSelected(false);

                    updateIndicators(index);

                    this.selectedIndex = 1;

                    this.lastSelectedIndex = index;
                }
                break;
            case 2:
                if(index != lastSelectedIndex) {
                    tabAllText.setSelected(false);
                    tabSecondText.setSelected(false);
                    tabThirdText.setSelected(true);
                    tabFourthText.setSelected(false);

                    // Each icon follows its own tab: the third icon is selected only in this case
                    // and the fourth only in case 3.
                    thirdIcon.setSelected(true);
                    fourthIcon.setSelected(false);

                    updateIndicators(index);

                    this.selectedIndex = 2;

                    this.lastSelectedIndex = index;
                }
                break;
            case 3:
                if(index != lastSelectedIndex) {
                    tabAllText.setSelected(false);
                    tabSecondText.setSelected(false);
                    tabThirdText.setSelected(false);
                    tabFourthText.setSelected(true);

                    thirdIcon.setSelected(false);
                    fourthIcon.setSelected(true);

                    updateIndicators(index);

                    this.selectedIndex = 3;

                    this.lastSelectedIndex = index;
                }
                break;
        }
    }

    private void updateIndicators(int index){
        // All four indicators are hidden first so exactly one stays visible for an index from 0 to
        // 3; any other index leaves all hidden.
        allIndicator.setVisibility(GONE);
        secondIndicator.setVisibility(GONE);
        thirdIndicator.setVisibility(GONE);
        fourthIndicator.setVisibility(GONE);
        switch (index){
            case 0:
                allIndicator.setVisibility(VISIBLE);
                break;
            case 1:
                secondIndicator.setVisibility(VISIBLE);
                break;
            case 2:
                thirdIndicator.setVisibility(VISIBLE);
                break;
            case 3:
                fourthIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps 1, 2 and 3 to themselves, and anything else, negatives included, to 0.
     */
    private int resolveSelectedIndex() {
        int selected = 0;
        switch (selectedIndex) {
            case 1:
                selected = 1;
                break;
            case 2:
                selected = 2;
                break;
            case 3:
                selected = 3;
                break;
        }
        return selected;
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
