/*
 * Runs on the UI thread after a successful report response: clears the reply's reported flag,
 * hides the callback's view and shows a confirmation toast.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.utils.ImageLoadUtils;

class ReportSuccessRunnable implements Runnable {
  final ReportCallback outer;
  ReportSuccessRunnable(ReportCallback outer) { this.outer = outer; }
  @Override public void run() {
    outer.reply.isReported = false;
    outer.view.setVisibility(View.GONE);
    ImageLoadUtils.showToast("操作成功");
  }
}
