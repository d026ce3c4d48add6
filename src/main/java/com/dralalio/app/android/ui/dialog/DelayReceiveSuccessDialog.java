/*
 * Dialog whose tip text is built from a time: setTimeMillis formats a millisecond value into
 * delayTime, and onActivityCreated puts it into a string resource, or blanks the text when no time
 * was set. setTimeMillis must therefore be called before the activity is created.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 延时收货成功提示框
 */
public class DelayReceiveSuccessDialog extends BaseDialogStub {

    private String delayTime;
    private TextView tipTextView;
    private View confirmButton;
    @Override
    protected int getLayoutId() {
        return R.layout.relay_receive_success;
    }

    @Override
    protected void initViews(final View rootView) {
        tipTextView = (TextView) rootView.findViewById(R.id.delay_receive_success);
        confirmButton = rootView.findViewById(R.id.btn_sure);
        // The listener gets this dialog, so it can act on it when the button is clicked.
        confirmButton.setOnClickListener(new SureClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(delayTime)) {
            tipTextView.setText(getResources().getString(R.string.delay_receive_success,delayTime));
        } else {
            tipTextView.setText("");
        }
    }

    /**
     * 设置要显示的时间
     *
     * @param timeMillis 毫秒时间
     */
    public void setTimeMillis(long timeMillis) {
        // Milliseconds become seconds before the int cast, e.g. 1500000000000 ms becomes
        // 1500000000 s.
        delayTime = DateUtils.formatFullDateTime((int) (timeMillis / 1000));
    }
}
