package com.dralalio.app.android.ui.page.order.pay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the visible page's message ({@link PayForAnotherActivity#agentPay} content) in step with
 * what is typed in its input or code field, so a rebuilt page shows the typed text.
 */
class InputTextWatcher implements TextWatcher {
    final PayForAnotherActivity activity;

    InputTextWatcher(PayForAnotherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.agentPay != null) {
            activity.agentPay.content = s.toString();
        }
    }
}
