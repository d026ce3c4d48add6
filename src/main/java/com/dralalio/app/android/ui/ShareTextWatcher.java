/*
 * Keeps the share text at no more than 140 characters and shows how many remain.
 */
package com.dralalio.app.android.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dralalio.app.android.utils.ImageLoadUtils;

class ShareTextWatcher implements TextWatcher {
    final CYZSShareTextActivity activity;

    ShareTextWatcher(CYZSShareTextActivity cyzsShareTextActivity) {
        activity = cyzsShareTextActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Longer text is not counted here; afterTextChanged trims it, and that setText calls this
        // method again, which then shows 0 remaining.
        if(s.length()<=140){
            activity.counterView.setText("您还可以输入"
                    + (140 - s.length()) + "个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s.length()>140){
            // For 145 characters, the text is cut to the first 140 and the cursor is set at 140,
            // the new end.
            activity.inputEditText.setText(s.subSequence(0, 140));
            activity.inputEditText.setSelection(140);
            ImageLoadUtils.showToast("最多只能输入140个字哦~");
        }
    }
}
