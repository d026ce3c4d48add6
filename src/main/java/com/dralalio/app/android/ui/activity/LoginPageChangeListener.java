package com.dralalio.app.android.ui.activity;

import android.support.v4.view.ViewPager;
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

    /**
     * Each page sets the third-party row, the clear icon and the title. A form is initialised here
     * only if LoginPagerAdapter has not set its flag on first creation.
     */
    @Override
    public void onPageSelected(int position) {
        switch(position) {
            case 0: {
                // With phoneOnly the third-party row is INVISIBLE (4), otherwise VISIBLE (0). Page
                // 2 always hides it.
                int phoneVisibility = activity.phoneOnly ? 4 : 0;
                activity.thirdPartyLayout.setVisibility(phoneVisibility);
                activity.clearIcon.setVisibility(4);
                ((TextView)activity.findViewById(2131755348)).setText("手机号快捷登录");
                if(!activity.isLoggingIn) {
                    activity.initPhoneForm();
                }

                break;
            }
            case 1: {
                int accountVisibility = activity.phoneOnly ? 4 : 0;
                activity.thirdPartyLayout.setVisibility(accountVisibility);
                activity.clearIcon.setVisibility(4);
                ((TextView)activity.findViewById(2131755348)).setText("账号密码登录");
                if(!activity.isRegistering) {
                    activity.initAccountForm();
                }
                break;
            }
            case 2: {
                activity.thirdPartyLayout.setVisibility(4);
                activity.clearIcon.setVisibility(0);
                ((TextView)activity.findViewById(2131755348)).setText("找回密码");
                // Each time page 2 is shown, the phone form's number overwrites the register phone
                // field. It becomes empty when phoneEdit is null.
                String phone = "";
                if(activity.phoneEdit != null) {
                    phone = activity.phoneEdit.getText().toString();
                }

                if(activity.registerPhoneEdit != null) {
                    activity.registerPhoneEdit.setText(phone);
                }

                // Set by LoginPagerAdapter when page 2 is first created, so initRegisterForm runs
                // only once.
                if(activity.isLoaded) break;
                activity.initRegisterForm();
                break;
            }
        }
    }
}
