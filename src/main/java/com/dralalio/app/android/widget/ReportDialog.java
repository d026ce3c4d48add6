/*
 * Builds a vertical list of text options in code, one per report reason plus a cancel row tagged
 * 0, and shows it as a full-width dialog at the bottom of the window. Each option stores its
 * report type in its tag. onClick reads the tag back and dismisses the dialog; for a type above 0
 * it also sends the thread and reply last given to setReportInfo. The server's answer goes to an
 * inner handler that shows a toast.
 */
package com.dralalio.app.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import org.json.JSONObject;

/**
 * Bottom list for reporting a forum reply. Each reason of R.array.forum_report_reasons is sent to
 * forum.report as type 1, 2, ... in list order; the dialog closes on any choice.
 */
public class ReportDialog extends Dialog implements View.OnClickListener {

    private String threadId;
    private String replyId;

    public ReportDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        String[] reasons = context.getResources().getStringArray(R.array.forum_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            addOption(root, reasons[i], i + 1);
        }
        // Type 0 marks cancel, so onClick closes the dialog without sending anything.
        addOption(root, context.getString(R.string.cancel), 0);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrap height makes the list a sheet along the bottom edge, as tall as
            // its options.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addOption(LinearLayout root, String text, int type) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTag(type);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(16);
        option.setMinHeight(ScreenUtils.dpToPx(48));
        option.setOnClickListener(this);
        root.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The reply the next choice reports.
     */
    public void setReportInfo(String threadId, String replyId) {
        this.threadId = threadId;
        this.replyId = replyId;
    }

    @Override
    public void onClick(View v) {
        // Every option gets an Integer tag in addOption, so this unboxing matches each option the
        // dialog adds.
        int type = (Integer) v.getTag();
        dismiss();
        if (type > 0) {
            // threadId and replyId are sent as last stored, null if setReportInfo was never
            // called.
            ForumController.getInstance(getContext()).reportReply(threadId, replyId, type, new ReportResultHandler());
        }
    }

    /**
     * Toasts the outcome: "success" 1 in the data means the report was taken.
     */
    private class ReportResultHandler extends JsonResponseHandler {

        @Override
        public void onSuccess(JSONObject response) {
            JSONObject data = response.optJSONObject("data");
            // A missing data object or any other success value shows nothing.
            if (data != null && data.optInt("success") == 1) {
                ImageLoadUtils.showToast(getContext().getString(R.string.report_success));
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorCode) {
            String message = throwable == null ? null : throwable.getMessage();
            // A null throwable or an empty message falls back to the generic loading error text.
            ImageLoadUtils.showToast(TextUtils.isEmpty(message) ? getContext().getString(R.string.loading_wrong) : message);
        }
    }
}
