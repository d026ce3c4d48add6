/*
 * Confirmation dialog showing a formatted time. setTimeMillis converts and stores the time,
 * onActivityCreated writes it into the delay_receive_success string, and btn_sure closes the
 * dialog through the exit animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 延长收货成功弹框
 */
public class ReceiveSuccessDialog extends BaseDialogFragment {
    /**
     * 确定按钮
     */
    private View confirmButton;
    private TextView receiveSuccessText;
    /**
     * 格式化后的时间
     */
    private String receiveTime;

    @Override
    protected int getLayoutId() {
        return R.layout.relay_receive_success;
    }

    @Override
    protected void setupViews(View view) {
        receiveSuccessText = (TextView) view.findViewById(R.id.delay_receive_success);
        confirmButton = view.findViewById(R.id.btn_sure);
        confirmButton.setOnClickListener(new ReceiveSuccessClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no time set, or an empty formatted result, the text is cleared instead of showing
        // the template.
        if (!TextUtils.isEmpty(receiveTime)) {
            receiveSuccessText.setText(getResources().getString(R.string.delay_receive_success, receiveTime));
        } else {
            receiveSuccessText.setText("");
        }
    }

    /**
     * 设置要显示的时间
     *
     * @param timeMillis 毫秒时间
     */
    public void setTimeMillis(long timeMillis) {
        // Must run before onActivityCreated to be shown. Milliseconds are divided down to whole
        // seconds and cast to int, so 1500 becomes 1.
        receiveTime = DateUtils.formatFullDateTime((int) (timeMillis / 1000));
    }
}
