/*
 * Shows two wheels for picking a province and a city. Both lists come from string-array resources:
 * provinces from one array, and each province's cities from the array at the same index in
 * cityArrayIds. An incoming "Province City" string from the intent sets the initial selection.
 * Saving returns the choice as one space-separated string, with the city left out when it equals
 * the province. updateCityWheel and the wheel fields are package-visible; the listener classes are
 * created with this activity.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseChooserActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 *选择省与市
 */
public class LocationChooser extends BaseChooserActivity {

	WheelView provinceWheel;
	private WheelView cityWheel;

	String provinces[];
	/**
	 * cities[i] holds the cities of provinces[i].
	 */
	String cities[][];

	// 各省份对应的城市数组资源，与省份数组一一对应
	private int[] cityArrayIds = {
			R.array.city_item0, R.array.city_item1, R.array.city_item2, R.array.city_item3, R.array.city_item4, R.array.city_item5, R.array.city_item6, R.array.city_item7,
			R.array.city_item8, R.array.city_item9, R.array.city_item10, R.array.city_item11, R.array.city_item12, R.array.city_item13, R.array.city_item14, R.array.city_item15,
			R.array.city_item16, R.array.city_item17, R.array.city_item18, R.array.city_item19, R.array.city_item20, R.array.city_item21, R.array.city_item22, R.array.city_item23,
			R.array.city_item24, R.array.city_item25, R.array.city_item26, R.array.city_item27, R.array.city_item28, R.array.city_item29, R.array.city_item30
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_set_layout);

		provinces = resources.getStringArray(R.array.provinces);
		cities = new String[provinces.length][];
		for (int i = 0; i < provinces.length; i++) {
			cities[i] = resources.getStringArray(cityArrayIds[i]);
		}

		String location = getIntent().getStringExtra("extra_now_location");
		provinceWheel = (WheelView) findViewById(R.id.wheel_province);
		provinceWheel.setVisibleItems(3);
		provinceWheel.setViewAdapter(new ProvinceWheelAdapter(this, this));
		cityWheel = (WheelView) findViewById(R.id.wheel_city);
		cityWheel.setVisibleItems(5);

		// The listeners are attached before the initial selection below is applied.
		provinceWheel.addChangingListener(new LocationWheelScrollListener(this));
		provinceWheel.addScrollingListener(new LocationWheelChangeListener(this));

		if(!setNowLocation(location)){
			// Item 4 is the fallback selection when the incoming location is empty or its province
			// is not found.
			provinceWheel.setCurrentItem(4);
		}
	}

	boolean locationSet = false;

	/**
	 * Splits on single spaces, so "A B" gives province "A" and city "B". Returns true as soon as
	 * the province matches, even if the city does not. The city wheel is rebuilt here only when
	 * the city also matches.
	 */
	private boolean setNowLocation(String location){
		LogUtil.debug("选择地区 setNowLocation is " + location);
		if(!TextUtils.isEmpty(location)){
			String[] provinceCitys = location.split(" ");
			if(provinceCitys.length > 0){
				String nowProvince = provinceCitys[0];
				String nowCity = null;
				if(provinceCitys.length > 1){
					nowCity = provinceCitys[1];
				}
				LogUtil.debug("选择地区 setNowLocation nowProvince is " + nowProvince + ", nowCity is " + nowCity);
				int province = Arrays.asList(provinces).indexOf(nowProvince);
				if(province != -1){
					provinceWheel.setCurrentItem(province);
					if(!TextUtils.isEmpty(nowCity)){
						int city = Arrays.asList(cities[province]).indexOf(nowCity);
						if(city != -1){
							updateCityWheel(province, city);
						}
					}
					return true;
				}
			}
		}
		return false;
	}

	public void savaLocation(View view) {

		int provinceIndex = provinceWheel.getCurrentItem();
		int cityIndex = cityWheel.getCurrentItem();

		// An out-of-range wheel index yields an empty string, and then nothing is saved.
		String province = provinceIndex < provinces.length ? provinces[provinceIndex] : "";
		String city = cityIndex < cities[provinceIndex].length ? cities[provinceIndex][cityIndex] : "";

		LogUtil.debug("选择地区 savaLocation province = " + province + ", city = " + city);

		if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
			Intent intent = new Intent();
			String combinedLocation = province;
			// When city and province are equal, only the province is returned; for example "X" and
			// "X" give "X". setNowLocation then restores such a value as a province with no city.
			if(!province.equals(city)) {
				combinedLocation += " " + city;
			}
			intent.putExtra("extra_location", combinedLocation);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Builds a fresh adapter from the chosen province's cities each time it is called, then
	 * selects cityIndex.
	 */
	void updateCityWheel(int provinceIndex, int cityIndex) {
		ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(this, cities[provinceIndex]);
		cityAdapter.setTextSize(18);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(cityIndex);
	}
}
