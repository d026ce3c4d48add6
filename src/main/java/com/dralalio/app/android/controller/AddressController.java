/*
 * Builds the address-book requests (list, delete and save). Each one goes through postDefault, so
 * it needs a stored session and is sent to the default API host.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.ShippingInfo;

public class AddressController extends BaseController {
    public AddressController(Context context) {
        super(context);
    }

    public void getAddressList(JsonResponseHandler jsonHandler) {
        RequestParams params = new RequestParams();
        postDefault("address.getList", params, jsonHandler);
    }

    public void deleteAddress(String id, JsonResponseHandler jsonHandler) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        postDefault("address.delete", params, jsonHandler);
    }

    /**
     * ShippingInfo fields go out as separate params. The numeric region ids become strings through
     * String.valueOf. The isDefault boolean becomes "1" or "0", so a default address sends
     * isDefault=1. The request method is address.set.
     */
    public void saveAddress(ShippingInfo address, JsonResponseHandler jsonHandler) {
        RequestParams params = new RequestParams();
        params.put("id", address.id);
        params.put("address", address.address);
        params.put("name", address.name);
        params.put("phone", address.phone);
        params.put("zipCode", address.zipCode);
        params.put("provinceId", String.valueOf(address.provinceId));
        params.put("cityId", String.valueOf(address.cityId));
        params.put("countyId", String.valueOf(address.countyId));
        params.put("isDefault", address.isDefault ? "1" : "0");

        postDefault("address.set", params, jsonHandler);
    }
}
