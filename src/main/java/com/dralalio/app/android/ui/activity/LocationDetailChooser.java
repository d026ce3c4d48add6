/*
 * Lets the user pick a province, city and town from three linked wheels, then returns the choice
 * to the caller as an activity result. Provinces are loaded through a task on the shared executor.
 * The listeners attached in onResume get this activity, whose package-private lists, adapters and
 * wheels they can reach. Picking a region reloads the levels below it from LocationDao.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.db.LocationDao;
import com.dralalio.app.android.ui.ChooserActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * 选择区域的界面
 */
public class LocationDetailChooser extends ChooserActivity {
    private WheelView townWheel;
    RegionAdapter cityAdapter;
    WheelView provinceWheel;
    WheelView cityWheel;
    RegionAdapter townAdapter;

    boolean loaded = false;

    /**
     * Each wheel position is meant to index into the matching list, and savaLocation reads names
     * and ids by those positions.
     */
    ArrayList<CYZSLocation> provinces = new ArrayList<CYZSLocation>();
    ArrayList<CYZSLocation> cities = new ArrayList<CYZSLocation>();
    ArrayList<CYZSLocation> towns = new ArrayList<CYZSLocation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_detail_chooser);
        provinceWheel = (WheelView) findViewById(R.id.province);
        provinceWheel.a(6);
        cityWheel = (WheelView) findViewById(R.id.city);
        cityWheel.a(5);
        townWheel = (WheelView) findViewById(R.id.town);
        townWheel.a(5);
        loadProvinces();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These listeners are attached on every resume, after onCreate has already assigned all
        // three wheels.
        provinceWheel.a(new ProvinceWheelChangedListener(
                this
        ));
        provinceWheel.a(new ProvinceWheelScrollListener(
                this
        ));
        cityWheel.a(new CityWheelChangedListener(
                this
        ));
        cityWheel.a(new CityWheelScrollListener(
                this
        ));
    }

    /**
     * 加载省
     */
    private void loadProvinces() {
        AppContext.executor.execute(new LoadProvincesTask(this));
    }

    public void savaLocation(View v) {
        int provinceidx = provinceWheel.d();
        int cityidx = cityWheel.d();
        int townidx = townWheel.d();
        // An index past the end of its list yields an empty name and id 0. For example, with
        // cities empty and cityidx 0, the check 0 < 0 fails and city becomes "".
        String province = provinceidx < provinces.size() ? provinces.get(provinceidx).name : "";
        String city = cityidx < cities.size() ? cities.get(cityidx).name : "";
        String town = townidx < towns.size() ? towns.get(townidx).name : "";
        int provinceId = provinceidx < provinces.size() ? provinces.get(provinceidx).id : 0;
        int cityId = cityidx < cities.size() ? cities.get(cityidx).id : 0;
        int townId = townidx < towns.size() ? towns.get(townidx).id : 0;
        LogUtil.debug("选择地区 savaLocation province = " + province + ", city = " + city + ", town = " + town);
        // If any level has no valid pick, the method returns without setting a result, and the
        // screen stays open.
        if (TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(town)
                || provinceId == 0
                || cityId == 0
                || townId == 0) {
            return;
        }
        Intent result = new Intent();
        // Both extras are three-element arrays in province, city, town order, so index 1 of each
        // refers to the same city.
        result.putExtra("extra_location_address", new String[]{province, city, town});
        result.putExtra("extra_location_id", new int[]{provinceId, cityId, townId});
        setResult(RESULT_OK, result);
        LocationDetailChooser.this.finish();
    }

    /**
     * 选中子级
     */
    private void selectRegion(int level, List<CYZSLocation> regions, int childIdx, int levelIdx) {
        // childIdx must be below regions.size(). The empty check only covers a list with no
        // entries.
        if (regions.size() == 0)
            return;
        loadRegion(level, regions.get(childIdx).id, levelIdx);
    }

    /**
     * 加載子級
     */
    private void loadRegion(int level, int parentId, int idx) {
        // LocationDao is queried on whatever thread calls this method.
        List<CYZSLocation> regions = LocationDao.queryChildren(parentId);
        // Level 3 fills the city list and then calls selectRegion with level 4 for the first city,
        // so the towns are reloaded to match. A province change therefore cascades down to the
        // towns.
        if (level == 3 && cityAdapter != null) {
            cities.clear();
            cities.addAll(regions);
            cityAdapter.a(cities);
            cityWheel.a(cityAdapter);
            cityWheel.c(idx);
            selectRegion(4, cities, 0, 0);
        } else if (townAdapter != null) {
            towns.clear();
            towns.addAll(regions);
            townAdapter.a(towns);
            townWheel.a(townAdapter);
            townWheel.c(idx);
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The caller gets the
     * result in onActivityResult under requestCode.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, LocationDetailChooser.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
