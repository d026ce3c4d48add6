/*
 * Screen for editing the user's signature. It shows the signature passed in the "user_signature"
 * extra and caps typing at maxLength characters, with a counter of the characters left. On save it
 * returns the text under the same extra key with RESULT_OK and closes.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

public class ChangeSignatureActivity extends BaseActivity {

    private EditText signatureInput;
    private TextView counterView;

    private String signature;
    private int maxLength = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signature = getIntent().getStringExtra("user_signature");
        setContentView(R.layout.change_signatures_activity);
        initView();
    }

    private void initView() {
        signatureInput = (EditText) findViewById(R.id.user_signature_content);
        counterView = (TextView) findViewById(R.id.signatures_alert);
        // A missing extra becomes an empty string, so the counter starts at the full 30.
        if (signature == null) {
            signature = "";
        }
        // The text is set before the length filter is installed, so an incoming signature longer
        // than 30 characters stays in full and the counter shows a negative number.
        signatureInput.setText(signature);
        signatureInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        signatureInput.addTextChangedListener(new SignatureTextWatcher(this));

        updateCounter(signature.length());
    }

    /**
     * Shows the characters left, for example 12 typed gives 30 - 12 = 18.
     */
    final void updateCounter(int length) {
        counterView.setText(String.format(getResources().getString(R.string.signatures_length_alert), maxLength - length));
    }

    /**
     * 更换签名
     *
     * @param v
     */
    public void saveInfo(View v) {
        Intent intent = new Intent();
        intent.putExtra("user_signature", signatureInput.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
