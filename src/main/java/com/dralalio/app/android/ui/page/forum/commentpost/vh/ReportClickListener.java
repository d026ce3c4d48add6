/*
 * Debounced click handler for the report button. When operations are enabled and the reply is
 * already reported, it cancels the report. Otherwise it opens the report dialog for this thread
 * and reply.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.widget.ReportDialog;

class ReportClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  ReportClickListener(CommentPostVH holder) { this.holder = holder; }

  @Override public void onDebouncedClick(View v) {
    if (holder.mOperatorEnable && holder.data.isReported) {
      holder.cancelReport(holder.data, v);
    } else {
      // The dialog is created once per holder and reused, with its thread and reply ids refreshed
      // before each show.
      if (holder.reportDialog == null) {
        holder.reportDialog = new ReportDialog(holder.mContext, R.style.ShopkeeperCouponDialog);
      }
      holder.reportDialog.setReportInfo(holder.mThreadId, holder.data.replyId);
      VdsAgent.showDialog(holder.reportDialog);
    }
  }
}
