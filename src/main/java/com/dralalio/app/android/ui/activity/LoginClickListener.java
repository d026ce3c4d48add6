/*
 * Handles every click on the login and register screens, choosing the action by view ID. Some IDs
 * move the ViewPager between page 0 (initPhoneLoginPage), page 1 (initAccountLoginPage) and page 2
 * (initForgetPasswordPage). Others read the edit fields and start a login, registration or
 * SMS-code request on LoginRegistActivity. Both login buttons first check the stored
 * privacy-policy flag. Values such as lastPhone, verifyPhone and captchaType are written into the
 * activity here, and the response callbacks read them later.
 */
package com.dralalio.app.android.ui.activity;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.dialog.PrivacyPolicyDialog;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

class LoginClickListener implements View.OnClickListener {
    final LoginRegistActivity activity;

    LoginClickListener(LoginRegistActivity loginRegistActivity) {
        super();
        activity = loginRegistActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        PrivacyPolicyDialog dialog;
        FragmentTransaction transaction;
        // VdsAgent.onClick is called before the switch, so it sees every click, including IDs that
        // fall through to default and return.
        VdsAgent.onClick(this, view);
        switch(view.getId()) {
            case 2131755302: 
                activity.viewPager.setCurrentItem(2);
                break;
            case 2131755305: 
                // The privacy policy has to be accepted before logging in
                if(!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
                    // When the policy has not been agreed, this button only opens the policy
                    // dialog and no login request is sent. The same check guards the phone-code
                    // login further down.
                    dialog = PrivacyPolicyDialog.getInstance();
                    transaction = activity.getSupportFragmentManager().beginTransaction();
                    // A DialogFragment is shown through VdsAgent.showDialogFragment and anything
                    // else through its own show. Both paths use the same transaction and the same
                    // tag.
                    if(!(dialog instanceof DialogFragment)) {
                        dialog.show(transaction, "PrivacyPolicyDialog");
                    }
                    else {
                        VdsAgent.showDialogFragment(((DialogFragment)dialog), transaction, "PrivacyPolicyDialog");
                    }
                }
                else {
                    // lastPhone takes the account field and lastAccount takes the password field.
                    // If either is empty, nothing happens and no toast is shown. LoginFormCallback
                    // later stores lastPhone as the login way.
                    activity.lastPhone = activity.accountEdit.getText().toString();
                    activity.lastAccount = activity.accountPasswordEdit.getText().toString();
                    if((!TextUtils.isEmpty(activity.lastPhone)) && (!TextUtils.isEmpty(activity.lastAccount))) {
                        activity.loginWidthAccount(activity.lastPhone, activity.lastAccount);
                        ImageLoadUtils.hideSoftInput(activity, activity.phoneCodeEdit);
                    }

                    break;
                }

                break;
            case 2131755306: 
                // The keyboard is dismissed only when it is attached to the password field. After
                // that the pager goes back to page 0.
                if(activity.inputMethodManager.isActive(activity.accountPasswordEdit)) {
                    ImageLoadUtils.hideSoftInput(activity, activity.accountPasswordEdit);
                }

                activity.viewPager.setCurrentItem(0);
                break;
            // This ID hides the keyboard for the clicked view's window and returns without
            // changing page.
            case 2131755343: 
                ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                return;
            // Moves to page 1 and hides the back image, which only page 2 shows.
            case 2131755345: 
                activity.viewPager.setCurrentItem(1);
                activity.backImage.setVisibility(View.INVISIBLE);
                break;
            case 2131755346: 
                // countDownTimer is cancelled so it stops ticking before the login finishes. The
                // forum refresh broadcast is sent only when nForm is 2 and fromPage is non-null
                // and equals ForumPostDetailActivity.
                activity.countDownTimer.cancel();
                if(AppContext.nForm == 2 && (activity.fromPage != null) && (activity.fromPage.equals("ForumPostDetailActivity"))) {
                    BroadcastSender.sendRefreshForumPageBroadcast();
                }

                activity.finishLogin();
                break;
            case 2131756382: 
                // These fields are not checked here; registerByPhone takes password, phone, then
                // code.
                String registerPhone = activity.registerPhoneEdit.getText().toString();
                String registerPassword = activity.registerPasswordEdit.getText().toString();
                String verifyCode = activity.registerCodeEdit.getText().toString();
                activity.registerByPhone(registerPassword, registerPhone, verifyCode);
                // The captcha is switched off as soon as the request is issued, without waiting
                // for its reply.
                activity.toggleCaptcha(false);
                break;
            case 2131757405: 
                String phoneNumber = activity.registerPhoneEdit.getText().toString();
                // A valid number disables registerSendButton before the request, so it can't be
                // pressed twice. It sends type 2 with the register captcha coordinates.
                // captchaType 2 tells SendCodeCallback to re-enable that same button if the
                // request fails.
                if(activity.isPhoneNumber(phoneNumber)) {
                    activity.setSendButtonEnabled(activity.registerSendButton, false);
                    activity.captchaType = 2;
                    int[] registerCoords = activity.getRegisterCaptchaCoords();
                    activity.sendSmsCode(phoneNumber, registerCoords, 2);
                    activity.toggleCaptcha(false);
                    // needsRefresh makes VerifyCodeTimer switch the window to
                    // SOFT_INPUT_ADJUST_PAN on each tick until it finishes.
                    activity.needsRefresh = true;
                }
                else {
                    ImageLoadUtils.showToast("手机号码不合法");
                }

                break;
            case 2131758055: 
                activity.verifyPhone = activity.phoneEdit.getText().toString();
                if(activity.isPhoneNumber(activity.verifyPhone)) {
                    activity.setSendButtonEnabled(activity.loginSendButton, false);
                    activity.captchaType = 1;
                    int[] accountCoords = activity.getAccountCaptchaCoords();
                    // Type 3 is sent when a user exists and is not anonymous, and type 1
                    // otherwise. captchaType 1 ties a failure to loginSendButton.
                    if((AppContext.user != null) && (!AppContext.isAnoymouseUser())) {
                        activity.sendSmsCode(activity.verifyPhone, accountCoords, 3);
                    }
                    else {
                        activity.sendSmsCode(activity.verifyPhone, accountCoords, 1);
                    }

                    activity.toggleCaptcha(false);
                }
                else {
                    ImageLoadUtils.showToast("手机号码不合法");
                }

                break;
            case 2131758056: 
                // The privacy policy has to be accepted before logging in
                if(!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
                    dialog = PrivacyPolicyDialog.getInstance();
                    transaction = activity.getSupportFragmentManager().beginTransaction();
                    if(!(dialog instanceof DialogFragment)) {
                        dialog.show(transaction, "PrivacyPolicyDialog");
                    }
                    else {
                        VdsAgent.showDialogFragment(((DialogFragment)dialog), transaction, "PrivacyPolicyDialog");
                    }
                }
                else {
                    // verifyCode comes from phoneCodeEdit. Login needs a valid mobile number
                    // and a non-empty code, or a toast is shown instead.
                    activity.verifyCode = activity.phoneCodeEdit.getText().toString();
                    activity.verifyPhone = activity.phoneEdit.getText().toString();
                    if((activity.isPhoneNumber(activity.verifyPhone)) && (!TextUtils.isEmpty(activity.verifyCode))) {
                        activity.registerUser(activity.verifyPhone, activity.verifyCode);
                        activity.toggleCaptcha(false);
                        ImageLoadUtils.hideSoftInput(activity, activity.phoneCodeEdit);
                    }
                    else {
                        ImageLoadUtils.showToast("请输入用户名");
                    }

                    break;
                }

                break;
            case 2131758058: 
                // Like the earlier back action: the keyboard is hidden only if it is active on
                // phoneCodeEdit, and then page 1 is shown.
                if(activity.inputMethodManager.isActive(activity.phoneCodeEdit)) {
                    ImageLoadUtils.hideSoftInput(activity, activity.phoneCodeEdit);
                }

                activity.viewPager.setCurrentItem(1);
                break;
            default: {
                return;
            }
        }
    }
}
