/*
 * Keeps the shared header of the login screen in step with the selected ViewPager page. For each
 * of pages 0, 1 and 2 it sets the visibility of the third-party row and the back image, and the
 * title text. It then runs that page's init method unless LoginPagerAdapter already ran it when it
 * created the page.
 */
package com.dralalio.app.android.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

public class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoginRegistActivity activity;

    public LoginPageChangeListener(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch(position) {
            case 0: {
                // With phoneOnly the third-party row is INVISIBLE, otherwise VISIBLE. Page
                // 2 always hides it.
                int phoneVisibility = activity.phoneOnly ? View.INVISIBLE : View.VISIBLE;
                activity.thirdPartyTitleLayout.setVisibility(phoneVisibility);
                activity.backImage.setVisibility(View.INVISIBLE);
                ((TextView)activity.findViewById(2131755348)).setText("手机号快捷登录");
                // isLoginRequesting is set when the adapter first creates page 0, so this init
                // runs here only while that flag is still false.
                if(!activity.isLoginRequesting) {
                    activity.initPhoneLoginPage();
                }

                break;
            }
            case 1: {
                int accountVisibility = activity.phoneOnly ? View.INVISIBLE : View.VISIBLE;
                activity.thirdPartyTitleLayout.setVisibility(accountVisibility);
                activity.backImage.setVisibility(View.INVISIBLE);
                ((TextView)activity.findViewById(2131755348)).setText("账号密码登录");
                // Page 1 checks isRegisterRequesting, which is the flag the adapter sets when it
                // creates page 1.
                if(!activity.isRegisterRequesting) {
                    activity.initAccountLoginPage();
                }
                break;
            }
            case 2: {
                activity.thirdPartyTitleLayout.setVisibility(View.INVISIBLE);
                activity.backImage.setVisibility(View.VISIBLE);
                ((TextView)activity.findViewById(2131755348)).setText("找回密码");
                // The phone typed on page 0 is copied into registerPhoneEdit. It becomes an empty
                // string when phoneEdit is null, and the copy is skipped when registerPhoneEdit is
                // null.
                String phone = "";
                if(activity.phoneEdit != null) {
                    phone = activity.phoneEdit.getText().toString();
                }

                if(activity.registerPhoneEdit != null) {
                    activity.registerPhoneEdit.setText(phone);
                }

                // Set by LoginPagerAdapter when page 2 is first created, so initForgetPasswordPage runs
                // only once.
                if(activity.isCodeRequesting) break;
                activity.initForgetPasswordPage();
                break;
            }
        }
    }
}
