/*
 * Lets the user edit a signature received in the "user_signature" extra, capped at maxLength
 * characters, with a label showing how many characters remain; saveInfo returns the text under the
 * same extra with RESULT_OK and closes the screen.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.R;

public class ChangeSignatureActivity extends BaseActivity {

    private String signature;
    private EditText signatureEdit;
    private TextView countText;

    /**
     * Used both by the LengthFilter and by the remaining-count label; 12 typed characters show 30
     * - 12 = 18.
     */
    private int maxLength = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signature = getIntent().getStringExtra("user_signature");
        setContentView(R.layout.my_setting_info_change_signature);
        setupViews();
    }

    private void setupViews() {
        signatureEdit = (EditText) findViewById(R.id.signature_text);
        countText = (TextView) findViewById(R.id.signature_count_text);
        // A missing extra becomes an empty string, so the length() call below has a value to
        // measure.
        if (signature == null) {
            signature = "";
        }
        signatureEdit.setText(signature);
        signatureEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
        updateCount(signature.length());
    }

    private void updateCount(int length) {
        countText.setText(String.format(getResources().getString(R.string.signature_content_count), maxLength - length));
    }

    /**
     * Returns the current text with RESULT_OK even when it is unchanged.
     */
    public void saveInfo(View view) {
        Intent intent = new Intent();
        intent.putExtra("user_signature", signatureEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

}
