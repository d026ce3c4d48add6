package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Claims the coupon of an ActivityCouponLay by its definition id; the status the server returns
 * (2 claimed, 4 sold out, 1 failed) is stored on the coupon and the card is restyled.
 */
class CouponClickListener extends DebouncedClickListener {

    final ActivityCouponLay lay;
    final int definitionId;

    CouponClickListener(ActivityCouponLay lay, int definitionId) {
        this.lay = lay;
        this.definitionId = definitionId;
    }

    @Override
    public void onDebouncedClick(View v) {
        claim(lay, definitionId);
    }

    /**
     * Sends the claim request and applies its result to the card on the UI thread.
     */
    static void claim(final ActivityCouponLay lay, int definitionId) {
        CouponController.getInstance(AppContext.baseContext).loadCoupon(definitionId, new JsonResponseHandler() {
            @Override
            public void onSuccess(final JSONObject response) {
                lay.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject data = response == null ? null : response.optJSONObject("data");
                        if (data == null || lay.coupon == null) {
                            return;
                        }
                        int status = data.optInt("status");
                        lay.coupon.status = status;
                        if (status == 2) {
                            ImageLoadUtils.showToast("领取成功");
                        } else if (status == 4) {
                            ImageLoadUtils.showToast("领取失败,已抢光");
                        } else if (status == 1) {
                            ImageLoadUtils.showToast("领取失败");
                        }
                        lay.updateState();
                    }
                });
            }

            @Override
            public void onFailure(Throwable error, String content) {
                ImageLoadUtils.showToast(error.getMessage());
            }
        });
    }
}
