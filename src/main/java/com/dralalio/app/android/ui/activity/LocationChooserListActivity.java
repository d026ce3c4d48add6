/*
 * Shows the provinces as a tappable list and, for a province, a list of its cities, read from the
 * same string arrays as the wheel chooser. ensureDelegate builds the province list once. City rows
 * come from createCityItem and carry the label province, space, city. Pressing back while the
 * province list is hidden returns to it instead of leaving.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class LocationChooserListActivity extends BaseActivity {
    LinearLayout provincesList;
    LinearLayout citiesList;
    ImageView backButton;

    private String[] provinces;
    String[][] cities;

    /**
     * Entry k names the city array for province k; a province beyond these 31 entries would throw
     * in onCreate.
     */
    private int[] cityItemIds = new int[] {
            R.array.city_item0, R.array.city_item1, R.array.city_item2, R.array.city_item3,
            R.array.city_item4, R.array.city_item5, R.array.city_item6, R.array.city_item7,
            R.array.city_item8, R.array.city_item9, R.array.city_item10, R.array.city_item11,
            R.array.city_item12, R.array.city_item13, R.array.city_item14, R.array.city_item15,
            R.array.city_item16, R.array.city_item17, R.array.city_item18, R.array.city_item19,
            R.array.city_item20, R.array.city_item21, R.array.city_item22, R.array.city_item23,
            R.array.city_item24, R.array.city_item25, R.array.city_item26, R.array.city_item27,
            R.array.city_item28, R.array.city_item29, R.array.city_item30
    };

    /**
     * Forwards to createCityItem. i must be the province index, since it picks the label's prefix.
     */
    static RelativeLayout access$4800(LocationChooserListActivity activity, String city, int i) {
        return activity.createCityItem(city, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.location_list);

        provinces = resources.getStringArray(R.array.province_item);
        cities = new String[provinces.length][];
        for (int i = 0; i < provinces.length; i++) {
            cities[i] = resources.getStringArray(cityItemIds[i]);
        }

        // Runs after provinces is loaded, since it adds one row per province.
        ensureDelegate();
    }

    private void ensureDelegate() {
        provincesList = (LinearLayout) findViewById(R.id.provinces_list);
        citiesList = (LinearLayout) findViewById(R.id.cities_list);
        backButton  =(ImageView)findViewById(R.id.back);
        // Cities start hidden, so only the province list shows on open.
        citiesList.setVisibility(View.GONE);

        // The list is cleared first so that a second call does not duplicate rows.
        provincesList.removeAllViews();
        for (int i = 0; i < provinces.length; i++) {
            provincesList.addView(createProvinceItem(provinces[i], i));
        }

    }


    private RelativeLayout createProvinceItem(String province, int i) {

        // Inflating without a parent drops the XML root layout params, so a full-width 50 dp
        // LinearLayout param is set explicitly.
        RelativeLayout citylayout = (RelativeLayout) inflater.inflate(
                R.layout.item_city_lay, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
        citylayout.setLayoutParams(param);

        TextView nameView = (TextView) citylayout.findViewById(R.id.name);
        nameView.setText(province);
        citylayout.setOnClickListener(new ProvinceItemClickListener(this, i));
        return citylayout;
    }

    private RelativeLayout createCityItem(String city, int i) {

        RelativeLayout citylayout = (RelativeLayout) inflater.inflate(
                R.layout.item_city_lay, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F));
        citylayout.setLayoutParams(param);
        TextView nameView = (TextView) citylayout.findViewById(R.id.name);
        nameView.setText(city);
        // Example: a province at index i named X and a city Y give the text "X Y". This is even
        // written when the two are equal, unlike the wheel chooser, which then writes X alone.
        String what = provinces[i] + " " + city;
        citylayout.setOnClickListener(new CityItemClickListener(this, city, what));
        return citylayout;
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }

    @Override
    public boolean handleBackPress() {

        // A hidden province list means the cities are on screen, so back swaps the lists, restores
        // the close icon and consumes the event.
        if (provincesList.getVisibility() == View.GONE) {
            provincesList.setVisibility(View.VISIBLE);
            citiesList.setVisibility(View.GONE);
            backButton.setImageResource(R.drawable.close_black);
            return true;
        }
        return super.handleBackPress();
    }

    public static void start(Activity activity) {
        // The caller must check for request code 13 when the result comes back.
        activity.startActivityForResult(new Intent(activity,
                LocationChooserListActivity.class),
                13);
    }

    @Override
    public void onPageDestroy() {
        // Clears the back icon's image.
        backButton.setImageResource(0);
    }
}
