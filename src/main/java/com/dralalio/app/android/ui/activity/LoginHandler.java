/*
 * Does the UI side of login on the thread whose looper it was created on. Every message hides the
 * loading state. Message 21 either shows the server's message or applies the logged-in state and
 * closes the screen. Messages 22 and 24 show toasts. Message 23 loads a banner image and starts
 * its slide animation.
 */
package com.dralalio.app.android.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {
    final LoginRegistActivity activity;

    LoginHandler(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    // 21: login succeeded, 22: login failed, 23: banner image, 24: network error
    @Override
    public void handleMessage(Message msg) {
        boolean isTest;
        super.handleMessage(msg);
        // hideLoading runs before the switch, so even unknown message codes clear the loading
        // state.
        activity.hideLoading();
        switch(msg.what) {
            case 21: {
                try {
                    JSONObject response = ((JSONObject)msg.obj);
                    // A non-zero result shows msg.message from the response. A missing key throws
                    // JSONException, which is only logged.
                    if(response.getInt("result") != 0) {
                        ImageLoadUtils.showToast(response.getJSONObject("msg").getString("message"));
                    }
                    else {
                        // isTest is true only when the isTest field equals 1. optInt gives 0 when
                        // the key is absent, so an absent key means false.
                        if(response.optInt("isTest") == 1) {
                            isTest = true;
                        }
                        else {
                            isTest = false;
                        }

                        AppContext.collocationTest = new CollocationTestModel(isTest, "");
                        // The response goes to doAfterLogin first. Then the cart is refreshed, the
                        // two AppContext flags are reset and config is initialised, and finishSelf
                        // closes the screen last.
                        AppContext.instance.doAfterLogin(response, true);
                        CartService.getInstance(AppContext.instance).refresh(false);
                        AppContext.needRequestUserInit = false;
                        AppContext.newGiftHadShow = false;
                        activity.initConfig(true);
                        activity.finishSelf();
                    }

                    return;
                }
                catch(JSONException e) {
                    LogUtil.error("json exception", e);
                    return;
                }
            }
            case 22: {
                ImageLoadUtils.showToast("请输入正确的用户名与密码");
                return;
            }
            case 23: {
                // The image URL comes from the message's Bundle under imgUrl, not from obj.
                ImageLoadUtils.loadImage(msg.getData().getString("imgUrl"), activity.bannerView);
                // The banner slides between -20dp and 0 over 4 s each way. This animator is
                // never cancelled here.
                ValueAnimator animator = ObjectAnimator.ofFloat(activity.bannerView, "translationX", new float[]{ScreenUtils.dpToPx(-20.0F), ScreenUtils.dpToPx(0.0F)});
                animator.setDuration(4000);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                return;
            }
            case 24: {
                ImageLoadUtils.showResToast(2131231485);
                return;
            }
            default: {
                return;
            }
        }
    }
}
