/*
 * Lets the user pick a province and a city on two wheels and returns the pick as extra_location.
 * Each province's city names come from the string array at the same position in cityItemIds, so
 * the province array must line up with that table and have no more than 31 entries. The incoming
 * extra_now_location, written as province and city separated by a space, preselects both wheels.
 * savaLocation reads the wheels back and writes the result in the same form.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.ChooserActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.c;

public class LocationChooser extends ChooserActivity {

    String[] provinces;
    String[][] cities;
    WheelView provinceWheel;
    private WheelView cityWheel;

    /**
     * Entry k holds the cities of province k in R.array.province_item.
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

    boolean loaded = false;

    /**
     * Forwards to updateCityWheel, so code that holds only the chooser can refill the city wheel
     * for a province.
     */
    static void access$4300(LocationChooser chooser, int province, int first) {
        chooser.updateCityWheel(province, first);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_location_chooser);

        provinces = resources.getStringArray(R.array.province_item);
        cities = new String[provinces.length][];
        for (int i = 0; i < provinces.length; i++) {
            cities[i] = resources.getStringArray(cityItemIds[i]);
        }

        Intent intent = getIntent();
        String nowLocation = intent.getStringExtra("extra_now_location");

        provinceWheel = (WheelView) findViewById(R.id.province);
        provinceWheel.a(3);
        provinceWheel.a(new ProvinceWheelListener(this, this));
        cityWheel = (WheelView) findViewById(R.id.city);
        cityWheel.a(5);
        provinceWheel.a(new ProvinceScrollListener(this));
        provinceWheel.a(new ProvinceStopListener(this));

        // When the current location can't be matched, the province wheel is given a fixed index
        // instead.
        if (!setNowLocation(nowLocation)) {
            provinceWheel.c(4);
        }
    }


    private boolean setNowLocation(String nowLocation) {
        LogUtil.debug("选择地区 setNowLocation is " + nowLocation);
        if (!TextUtils.isEmpty(nowLocation)) {
            // Example: "A B" splits into province A and city B, while a single word sets only the
            // province.
            String[] locs = nowLocation.split(" ");
            if (locs.length > 0) {
                String nowProvince = locs[0], nowCity = null;
                if (locs.length > 1) {
                    nowCity = locs[1];
                }
                LogUtil.debug("选择地区 setNowLocation nowProvince is " + nowProvince + ", nowCity is " + nowCity);
                int pIndex = Arrays.asList(provinces).indexOf(nowProvince);
                // A known province returns true even when the city is missing or unknown; in that
                // case the city wheel is not refilled here.
                if (pIndex != -1) {
                    provinceWheel.c(pIndex);

                    if (!TextUtils.isEmpty(nowCity)) {
                        int cIndex = Arrays.asList(cities[pIndex]).indexOf(nowCity);
                        if (cIndex != -1) {
                            updateCityWheel(pIndex, cIndex);
                        }
                    }

                    return true;
                }
            }
        }
        return false;
    }

    public void savaLocation(View v) {
        int pIndex = provinceWheel.d();
        int cIndex = cityWheel.d();
        String nowProvince = "", nowCity = "";
        // The bounds checks leave a name empty instead of throwing, and an empty name below keeps
        // the screen open without setting a result.
        if (pIndex < provinces.length) {
            nowProvince = provinces[pIndex];
        }
        if (cIndex < cities[pIndex].length) {
            nowCity = cities[pIndex][cIndex];
        }
        LogUtil.debug("选择地区 savaLocation province = " + nowProvince + ", city = " + nowCity);

        if (!TextUtils.isEmpty(nowProvince) && !TextUtils.isEmpty(nowCity)) {
            Intent data = new Intent();
            // A city equal to its province is written once, e.g. X and X give X, which
            // setNowLocation later reads back as a province alone.
            data.putExtra("extra_location",
                    nowProvince.equals(nowCity) ? nowProvince : (nowProvince + " " + nowCity));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void updateCityWheel(int province, int first) {
        // Builds a fresh adapter from the chosen province's cities and hands it, with the first
        // index, to the city wheel.
        c adapter = new c(
                this,
                cities[province]);

        adapter.b(18);
        cityWheel.a(adapter);
        cityWheel.c(first);
    }
}
