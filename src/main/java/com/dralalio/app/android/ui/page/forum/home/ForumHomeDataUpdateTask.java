/*
 * Applies one data result to the forum home list fragment on the UI thread. It ends the refresh
 * spinner and loading overlay, toasts on error, toggles the empty and loading views, adds one
 * end-of-list item of type -2 when an append brings nothing, and notifies the adapter. It writes
 * the fragment's loading and refreshing flags, which the fragment's other listeners share.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ForumHomeDataUpdateTask implements Runnable {
    final ForumHomeDataCallback callback;
    final DataMessage result;

    ForumHomeDataUpdateTask(ForumHomeDataCallback callback, DataMessage result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        this.callback.fragment.refreshLayout.onRefreshComplete();
        this.callback.fragment.activity.hideLoading();
        boolean noMoreData;
        if (this.result.isError()) {
            String msg = this.result.msg;
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.error_api);
            } else {
                ImageLoadUtils.showToast(msg);
            }

            this.callback.fragment.loadingView.setVisibility(View.GONE);
            if (this.callback.fragment.listData.dataList.isEmpty()) {
                this.callback.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.callback.fragment.emptyView.setVisibility(View.GONE);
            }
        } else {
            this.callback.fragment.emptyView.setVisibility(View.GONE);
            // True only for an append result where returnNum and appendNum are both 0.
            this.callback.fragment.loading = this.result.isAppend()
                    && this.result.returnNum == 0 && this.result.appendNum == 0;
            if (this.callback.fragment.loading && !this.callback.fragment.listData.dataList.isEmpty()) {
                noMoreData = false;
                // Scanning first keeps the type -2 item unique: with 10 items and none of type -2,
                // one is added and notifyItemInserted(10) fires; a second empty append finds it
                // and adds nothing.
                for (ForumHomeItemBean bean : this.callback.fragment.listData.dataList) {
                    if (bean.type == -2) {
                        noMoreData = true;
                        break;
                    }
                }

                if (!noMoreData) {
                    ForumHomeItemBean item = new ForumHomeItemBean();
                    item.type = -2;
                    this.callback.fragment.adapter.addItem(item);
                    this.callback.fragment.adapter.notifyItemInserted(this.callback.fragment.adapter.getItemCount() - 1);
                }
            }

            // The loading view stays up while there is neither list data nor a banner.
            if (this.callback.fragment.listData.dataList.isEmpty()
                    && (this.callback.fragment.listData.banners == null
                    || this.callback.fragment.listData.banners.isEmpty())) {
                this.callback.fragment.loadingView.setVisibility(View.VISIBLE);
            } else {
                this.callback.fragment.loadingView.setVisibility(View.GONE);
            }

            // && binds tighter than ||, so this reads as appendNum > 0, or page 2 with a non-empty
            // banner list.
            if (this.result.appendNum > 0 || this.callback.fragment.listData.getCurrentPage() == 2
                    && this.callback.fragment.listData.banners != null
                    && !this.callback.fragment.listData.banners.isEmpty()) {
                if (!this.callback.fromCache) {
                    this.callback.fragment.adapter.notifyDataSetChanged();
                } else {
                    // Notifies only the tail: with 25 items and appendNum 5 the range starts at 20
                    // and covers 5 items.
                    this.callback.fragment.adapter.notifyItemRangeInserted(
                            this.callback.fragment.adapter.getItemCount() - this.result.appendNum, this.result.appendNum);
                }
            }
        }

        // Cleared on both the error and the success path.
        this.callback.fragment.refreshing = false;
    }
}
