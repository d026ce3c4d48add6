/*
 * Applies a load result to the brand street fragment on the UI thread. It always hides the loading
 * indicator first and clears the fragment's loading flag last, so another load may start whatever
 * the outcome.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DataResultRunnable implements Runnable {
  final RefreshDataCallback callback;
  final DataMessage result;

  DataResultRunnable(RefreshDataCallback callback, DataMessage result) {
    this.callback = callback;
    this.result = result;
  }

  @Override public void run() {
    callback.fragment.activity.hideLoading();
    // On error a toast shows the server message, or the generic network text when that message is
    // empty, and the empty view appears only when no data has been loaded yet.
    if (result.isError()) {
      String message = result.msg;
      if (TextUtils.isEmpty(message)) {
        ImageLoadUtils.showResToast(R.string.network_wrong_text);
      } else {
        ImageLoadUtils.showToast(message);
      }
      if (callback.fragment.dataLoader.dataList.isEmpty()) {
        callback.fragment.emptyView.setVisibility(View.VISIBLE);
      } else {
        callback.fragment.emptyView.setVisibility(View.GONE);
      }
    } else {
      // Paging ends only for an append that returned nothing and appended nothing.
      callback.fragment.endReached = result.isAppend() && result.returnNum == 0 && result.appendNum
          == 0;
      if (result.appendNum > 0 && callback.fragment.adapter != null) {
        if (!callback.refresh) {
          callback.fragment.applyImageRatio();
          callback.fragment.adapter.notifyDataSetChanged();
        } else {
          // Announces only the new tail; e.g. with 30 items after the append and appendNum 10,
          // positions 20 to 29 are reported as inserted.
          callback.fragment.adapter.notifyItemRangeInserted(
              callback.fragment.adapter.getItemCount() - result.appendNum, result.appendNum);
        }
      }
    }
    callback.fragment.loading = false;
  }
}
