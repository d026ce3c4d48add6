/*
 * Click handler on the Register screen that opens a fixed web page in CyzsWebActivity, using
 * Register as the context that starts it.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class RegisterAgreementClickListener extends DebouncedClickListener {
    final Register register;

    RegisterAgreementClickListener(Register register) {
        this.register = register;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.start(register, "http://app.example/notifyPage/1362045911");
    }
}
