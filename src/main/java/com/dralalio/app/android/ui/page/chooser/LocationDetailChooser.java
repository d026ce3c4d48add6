/*
 * Three-level province, city and town picker backed by LocationDb, where each level is queried by
 * its parent's id. Province, city and town ids from the intent set the initial selection.
 * Provinces are loaded through LocationDataLoader on AppContext.threadPoolExecutor. loadLocations
 * fills the city or town wheel and cascades from cities to towns. A preset id is replaced with
 * NO_ID once it has been applied, so later reloads fall back to the first item. Saving returns
 * parallel arrays of names and ids.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.db.LocationDb;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * 精确的地区选择工具
 */
public class LocationDetailChooser extends BaseChooserActivity {
    private static String EXTRA_PROVINCE_ID = "extra_province_id";
    private static String EXTRA_CITY_ID = "extra_city_id";
    private static String EXTRA_TOWN_ID = "extra_town_id";
	/**
	 * Means "no preset id"; indexOfLocation treats an id of 0 the same way.
	 */
	static int NO_ID = -1;
    int provinceId;
    int cityId;
    private int townId;
    WheelView provinceWheel;
    WheelView cityWheel;
    private WheelView townWheel;
    LocationWheelAdapter townAdapter;
    LocationWheelAdapter cityAdapter;
    boolean loaded = false;
    /**
     * 地址加载的数据源
     */
    ArrayList<CYZSLocation> provinces = new ArrayList<>();
    ArrayList<CYZSLocation> cities = new ArrayList<>();
    ArrayList<CYZSLocation> towns = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_detail_set_layout);
        provinceWheel = (WheelView) findViewById(R.id.wheel_province);
        provinceWheel.setVisibleItems(6);
        cityWheel = (WheelView) findViewById(R.id.wheel_city);
        cityWheel.setVisibleItems(5);
        townWheel = (WheelView) findViewById(R.id.wheel_town);
        townWheel.setVisibleItems(5);

        loadProvinces();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        provinceId = intent.getIntExtra(EXTRA_PROVINCE_ID, NO_ID);
        cityId = intent.getIntExtra(EXTRA_CITY_ID, NO_ID);
        townId = intent.getIntExtra(EXTRA_TOWN_ID, NO_ID);
    }


    @Override
    protected void onResume() {
        super.onResume();
        provinceWheel.addChangingListener(new LocationDetailWheelListener(this));
        provinceWheel.addScrollingListener(new PrimaryWheelScrollListener(this));
        cityWheel.addChangingListener(new PrimaryWheelChangeListener(this));
        cityWheel.addScrollingListener(new SecondaryWheelScrollListener(this));
    }

    /**
     * Returns the position of the entry whose id matches, or 0 for an empty list, a NO_ID or 0 id,
     * or no match. For example, ids [11, 12, 13] and id 13 give 2, while id 99 gives 0.
     */
    int indexOfLocation(List<CYZSLocation> locations, int id) {
        int index = 0;
        if (locations == null || locations.size() == 0) return index;
        if (id == NO_ID || id == 0) return index;
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).id == id) {
                return i;
            }
        }
        return index;
    }


    private void loadProvinces() {
        AppContext.threadPoolExecutor.execute(new LocationDataLoader(this));

    }


    public void savaLocation(View view) {

        int provinceIndex = provinceWheel.getCurrentItem();
        int cityIndex = cityWheel.getCurrentItem();
        int townIndex = townWheel.getCurrentItem();

        // An index past the end of a list gives an empty name and an id of 0. A result is returned
        // only when all three names are non-empty and all three ids are non-zero.
        String province = provinceIndex < provinces.size() ? provinces.get(provinceIndex).name : "";
        String city = cityIndex < cities.size() ? cities.get(cityIndex).name : "";
        String town = townIndex < towns.size() ? towns.get(townIndex).name : "";


        int provinceId = provinceIndex < provinces.size() ? provinces.get(provinceIndex).id : 0;
        int cityId = cityIndex < cities.size() ? cities.get(cityIndex).id : 0;
        int townId = townIndex < towns.size() ? towns.get(townIndex).id : 0;

        LogUtil.debug("选择地区 savaLocation province = " + province + ", city = " + city + ", town = " + town);

        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(town)) {
            if (provinceId != 0 && cityId != 0 && townId != 0) {
                Intent intent = new Intent();
                intent.putExtra("extra_location_address", new String[]{province, city, town});
                intent.putExtra("extra_location_id", new int[]{provinceId, cityId, townId});
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Uses the id of the parent at selectedIndex as the parent id for the next query. An empty
     * parent list stops the cascade, and selectedIndex must lie inside the list.
     */
    void loadSubLocations(int loadLevelId, List<CYZSLocation> fatherLocations, int selectedIndex, int selectedId) {
        if (fatherLocations.size() == 0) return;

        loadLocations(loadLevelId, fatherLocations.get(selectedIndex).id, selectedId);
    }

    /**
     * 加载地区的数据信息
     *
     * @param levelId    等级
     * @param pId        父类id
     * @param selectedId 选中的id
     */
    private void loadLocations(final int levelId, int pId, int selectedId) {
        List<CYZSLocation> locations = LocationDb.queryByParent(pId);
        int index = indexOfLocation(locations, selectedId);
        if (levelId == 3 && cityAdapter != null) {
            cities.clear();
            cities.addAll(locations);
            cityAdapter.setItems(cities);
            cityWheel.setViewAdapter(cityAdapter);
            cityWheel.setCurrentItem(index);
            // A selectedId of 0 selects the first town without using the preset townId.
            if (selectedId == 0) {
                loadSubLocations(4, cities, index, 0);
            } else {
                cityId = NO_ID;
                loadSubLocations(4, cities, index, townId);
            }
        } else if (townAdapter != null) {
            towns.clear();
            towns.addAll(locations);
            townAdapter.setItems(towns);
            townWheel.setViewAdapter(townAdapter);
            townWheel.setCurrentItem(index);
            if (selectedId > 0) {
                townId = NO_ID;
            }
        }
    }

    /**
     * 当前activity的启动入口
     *
     * @param context    模板类context
     * @param reqCode    activity的回调码
     * @param provinceId 调用者预设的省id
     * @param cityId     调用者预设的市id
     * @param townId     调用者预设的区id
     */
    public static void start(Context context, int reqCode, int provinceId, int cityId, int townId) {
        // context must be an Activity, because it is cast to one to start this screen for a
        // result.
        Intent intent = new Intent(context, LocationDetailChooser.class);
        intent.putExtra(EXTRA_PROVINCE_ID, provinceId);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        intent.putExtra(EXTRA_TOWN_ID, townId);
        ((Activity) context).startActivityForResult(intent, reqCode);
    }
}
