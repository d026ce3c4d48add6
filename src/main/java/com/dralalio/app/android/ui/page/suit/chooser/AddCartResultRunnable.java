/*
 * Handles the server's reply to an add-to-cart request for a SuitNetCallback. It hides the loading
 * indicator, reads the result code and stores the returned cart count in AppContext. On a positive
 * count it returns RESULT_OK with the chosen quantity and closes the activity; otherwise it shows
 * a failure toast.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.EventLogUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AddCartResultRunnable implements Runnable {
	final SuitNetCallback owner;

	final JSONObject result;

	AddCartResultRunnable(SuitNetCallback owner, JSONObject result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		try {
			owner.activity.hideLoading();
			int status = result.getInt("result");
			// A nonzero result code only hides the loading indicator, while a reply that fails to
			// parse ends in the catch and shows the failure toast.
			if (status == 0) {
				JSONObject data = result.optJSONObject("data");
				int count = data.optInt("count");
				AppContext.userCartCount = count;
				if (count > 0) {
					ImageLoadUtils.showToast(owner.activity.resources
							.getString(R.string.cart_add_success));
					Intent intent = new Intent();
					intent.putExtra("addCartCount", owner.activity.selectedCount);
					Map<String, String> map = new HashMap<String, String>();
					map.put("cart.add", "");
					owner.activity.setPageTag(EventLogUtils.mapToJson(map));
					// -1 equals Activity.RESULT_OK, so the starting screen receives this intent
					// carrying addCartCount.
					owner.activity.setResult(-1, intent);
					owner.activity.finish();
				} else {
					ImageLoadUtils.showToast(owner.activity.resources
							.getString(R.string.cart_add_fail));
				}
			}
		} catch (JSONException je) {
			ImageLoadUtils.showToast(owner.activity.resources
					.getString(R.string.cart_add_fail));
		}
	}
}
