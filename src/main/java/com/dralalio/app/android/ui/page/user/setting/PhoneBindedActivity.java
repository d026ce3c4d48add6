/*
 * Shows the bound number from AppContext.user.userMobile and connects the confirm-modify button to
 * PhoneBindedClickListener. openBindPhone opens BindPhoneActivity with "goMianActivty" set to
 * "BindedPhone".
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.common.util.IntentUtils;

public class PhoneBindedActivity extends BaseActivity {

    TextView phoneTitleText, phoneNumberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binded);
        
        initViews();
        
        bindClicks();
        
        showBoundPhone();
    }

    private void initViews(){
    	phoneTitleText = (TextView) findViewById(R.id.text_title_phone);
        phoneNumberText = (TextView) findViewById(R.id.text_phone_number);
    }
    
    
	private void bindClicks(){
    	findViewById(R.id.button_confirm_modify).setOnClickListener(new PhoneBindedClickListener(this));
    }
    
    void showBoundPhone(){
        phoneTitleText.setText("已绑定手机号");
        // A null userMobile is concatenated as the text "null".
        phoneNumberText.setText("已绑定手机号：" + AppContext.user.userMobile);
    }
    
    void openBindPhone(){
    	IntentUtils.startActivity(this, BindPhoneActivity.class, new String[] { "goMianActivty" }, new String[] { "BindedPhone" });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so a number changed on another screen shows after returning.
        showBoundPhone();
    }


}
