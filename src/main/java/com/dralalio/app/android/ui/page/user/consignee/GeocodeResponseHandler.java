/*
 * Handles the reverse-geocoding reply for EditConsigneeActivity. It reads city, district and
 * province names from result.addressComponent and matches them against the local location table.
 * On a match it writes names and ids into the activity's shippingInfo and shows the area in
 * areaEdit. A request failure, a missing result or an unmatched city or district shows a toast.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.app.android.db.LocationDb;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.apache.http.Header;
import org.json.JSONObject;

class GeocodeResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    final EditConsigneeActivity activity;

    GeocodeResponseHandler(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int httpStatusCode, Header[] headers, JSONObject jsonObject) {
        // A missing result gives the error toast, but a result without addressComponent changes
        // nothing and shows nothing.
        JSONObject result = jsonObject.optJSONObject("result");
        if (result != null) {
            JSONObject addressComponent = result.optJSONObject("addressComponent");
            if (addressComponent != null) {
                String city = addressComponent.optString("city");
                String district = addressComponent.optString("district");
                String province = addressComponent.optString("province");

                CYZSLocation _city = LocationDb.queryByName(city);
                if (_city == null) {
                    ImageLoadUtils.showToast(activity.resources.getString(R.string.address_location_not_supported));
                } else {
                    // The district is looked up by name only under the matched city's id, so
                    // same-named districts in other cities are not picked.
                    CYZSLocation _district = LocationDb.queryByNameAndParent(district, _city.id);
                    if (_district == null) {
                        ImageLoadUtils.showToast(activity.resources.getString(R.string.address_location_not_supported));
                    } else {
                        // The stored province comes from the local table through the city's parent
                        // id; the province name in the reply is used only for display.
                        activity.shippingInfo.province = LocationDb.queryNameById(_city.pid);
                        activity.shippingInfo.city = _city.name;
                        activity.shippingInfo.county = _district.name;
                        activity.shippingInfo.provinceId = _city.pid;
                        activity.shippingInfo.cityId = _city.id;
                        activity.shippingInfo.countyId = _district.id;
                        // When the province and city names are equal, the name is shown once, e.g.
                        // province "X", city "X" and district "Y" give "XY".
                        if (province.equals(city)) {
                            activity.areaEdit.setText(city + district);
                        } else {
                            activity.areaEdit.setText(province + city + district);
                        }
                    }
                }
            }
        } else {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.address_location_error));
        }
    }

    @Override
    public void onFailure(int i, Header[] Headers, String s, Throwable throwable) {
        // A failed request shows the same error toast as a missing result.
        ImageLoadUtils.showToast(activity.resources.getString(R.string.address_location_error));
    }
}
