/*
 * Shows the notification-permission prompt from R.layout.main_notification_dialog, with a negative
 * and a positive button whose listeners receive this dialog. dismiss() runs an optional
 * GuideCallback after closing, so a caller can react once the prompt ends.
 */
package com.dralalio.app.android.ui.page.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.dialog.BaseDialogStub;

public class NotificationPermissionDialog extends BaseDialogStub {
    private GuideCallback listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getThemeResId() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_notification_dialog;
    }

    /**
     * An empty arguments Bundle is attached, so the fragment always has non-null arguments.
     */
    public static NotificationPermissionDialog newInstance() {
        NotificationPermissionDialog ndf = new NotificationPermissionDialog();
        Bundle bundle = new Bundle();
        ndf.setArguments(bundle);
        return ndf;
    }

    @Override
    protected void initViews(View view) {
        // Each button gets its own listener class built around this dialog, so the handlers can
        // act on this instance.
        view.findViewById(R.id.negative_btn).setOnClickListener(new NotificationDialogClickListener(this));
        view.findViewById(R.id.positive_btn).setOnClickListener(new NotificationSettingsClickListener(this));
    }

    @Override
    public void hideAnimation() {
        super.hideAnimation();
    }

    @Override
    public void dismiss() {
        // The fragment is dismissed only while its activity exists and is not finishing. The
        // callback below runs even when this check skips the dismissal.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismiss();
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Only one callback is kept. A later call replaces the earlier one, and passing null stops the
     * completion notice.
     */
    public void setListener(GuideCallback listener) {
        this.listener = listener;
    }
}
