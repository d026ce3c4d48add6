/*
 * Shows a scrolling list of provinces loaded from string-array resources, plus a city list that
 * starts hidden and whose rows pass a city name and a "province city" label to
 * LocationClickListener. onCreate loads every province's city array into cityNames, using the same
 * indexes as provinceNames. initViews then builds one row per province, each with a
 * ProvinceClickListener that holds that row's index. A back press first leaves the city view
 * before leaving the page. launchForResult uses request code 13, the code
 * WhatToWearActivity.onActivityResult handles.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.ScreenUtils;

public class LocationChooserListActivity extends BaseActivity {

    private LinearLayout provinceList;
    LinearLayout cityList;
    ScrollView provinceScroll;
    ScrollView cityScroll;

    private String[] provinceNames;
    /**
     * cityNames[i] holds the cities of provinceNames[i]; it is filled once in onCreate and read by
     * index afterwards.
     */
    String[][] cityNames;

    // City string arrays, one per entry of the province array and in the same order
    private int[] cityArrayIds = new int[]{R.array.city_item0, R.array.city_item1, R.array.city_item2, R.array.city_item3, R.array.city_item4, R.array.city_item5,
            R.array.city_item6, R.array.city_item7, R.array.city_item8, R.array.city_item9, R.array.city_item10, R.array.city_item11, R.array.city_item12, R.array.city_item13,
            R.array.city_item14, R.array.city_item15, R.array.city_item16, R.array.city_item17, R.array.city_item18, R.array.city_item19, R.array.city_item20, R.array.city_item21,
            R.array.city_item22, R.array.city_item23, R.array.city_item24, R.array.city_item25, R.array.city_item26, R.array.city_item27, R.array.city_item28, R.array.city_item29,
            R.array.city_item30};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_list);

        provinceNames = resources.getStringArray(R.array.provinces);
        cityNames = new String[provinceNames.length][];
        // Province index i is also the index into cityArrayIds, so the provinces array may hold at
        // most 31 entries, one per listed city array, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < provinceNames.length; i++) {
            cityNames[i] = resources.getStringArray(cityArrayIds[i]);
        }
        // Views are built only after both name arrays are loaded, because initViews reads
        // provinceNames.
        initViews();
    }

    private void initViews() {

        provinceList = (LinearLayout) findViewById(R.id.LocationList);
        cityList = (LinearLayout) findViewById(R.id.CityList);
        provinceScroll = (ScrollView) findViewById(R.id.scrollView);
        cityScroll = (ScrollView) findViewById(R.id.ScrollView6);

        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(2131230998));
        // Only the province list is visible at first, which is the state onBackIntercepted treats
        // as nothing left to undo.
        cityScroll.setVisibility(View.GONE);
        // Cleared first so that rows already in the layout are not duplicated by the loop.
        provinceList.removeAllViews();
        for (int i = 0; i < provinceNames.length; i++) {
            provinceList.addView(createProvinceItem(provinceNames[i], i));
        }
    }

    private RelativeLayout createProvinceItem(String name, final int i) {
        RelativeLayout item = (RelativeLayout) layoutInflater.inflate(R.layout.item_city_lay, null);
        // Each row is stretched to the list's width and fixed at 50dp, converted to pixels for the
        // current screen.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50)));
        ((TextView) item.findViewById(R.id.title)).setText(name);
        // The listener gets the row's province index, which selects both provinceNames[i] and
        // cityNames[i].
        item.setOnClickListener(new ProvinceClickListener(this, i));
        return item;
    }

    /**
     * Builds a city row from the same layout as the province rows but hides its horizontal
     * divider. index is the province index, so province "A" with city "B" gives the label "A B".
     * The listener receives both the bare city name and that label.
     */
    RelativeLayout createCityItem(String name, final int index) {
        RelativeLayout item = (RelativeLayout) layoutInflater.inflate(R.layout.item_city_lay, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50)));
        TextView title = (TextView) item.findViewById(R.id.title);
        View line = item.findViewById(R.id.line_hor_settings);
        line.setVisibility(View.GONE);
        title.setText(name);
        String locationName = provinceNames[index] + " " + name;
        item.setOnClickListener(new LocationClickListener(this, name, locationName));
        return item;
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    @Override
    public boolean onBackIntercepted() {
        boolean handled;
        // While the city list is shown, back returns to the province list
        if (provinceScroll.getVisibility() == View.GONE) {
            provinceScroll.setVisibility(View.VISIBLE);
            cityScroll.setVisibility(View.GONE);
            handled = true;
        } else {
            // When the province list is already visible, the base class's own back handling
            // decides the result.
            handled = super.onBackIntercepted();
        }
        return handled;
    }

    /**
     * Request code 13 matches the case WhatToWearActivity.onActivityResult reads "city_name" and
     * "location_name" from.
     */
    public static void launchForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LocationChooserListActivity.class)
                , 13);
    }

    /**
     * Plain start for callers that do not need the chosen location back.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LocationChooserListActivity.class));
    }
}
