/*
 * Subscriber shared by refresh and load-more for BaseListLoader models. For each message it either
 * shows the empty state, replaces the adapter's items with the model's full list, or announces the
 * appended range. It then updates the load-more footer, calls onLoadResult and ends the
 * pull-to-refresh animation. Failures show a toast, and the error state appears when nothing is
 * loaded. The refresh flag set by getLoader chooses the branch.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class ModelDataCallback extends ListSubscriber {

    ModelDataCallback(BaseRecyclerActivity host, BaseListLoader listLoader, BaseListLoader model)
    {
        super(listLoader);
        this.activity = host;
        this.model = model;
    }

    final BaseRecyclerActivity activity;

    final BaseListLoader model;

    @Override
    public void onFailure(String msg, String errorCode)
    {
        // Loaded items stay visible on failure; the error view is used only for an empty adapter.
        if (this.activity.isAdapterEmpty())
            this.activity.setState(4);
        else
            this.activity.setState(1);

        ImageLoadUtils.showToast(msg);
        this.activity.onLoadError();
        this.activity.recyclerView.onLoadError(errorCode, msg);
        this.activity.stopRefreshing();
    }

    @Override
    public void onDataMessage(DataMessage dataMsg)
    {

        // 如果适配器为空，并且返回数据为空
        if ((this.activity.isAdapterEmpty()) && (dataMsg.isEmpty())) {
            // Nothing loaded and nothing returned shows the empty view, and the footer is left
            // untouched.
            this.activity.setState(3);
        }
        else {
            // getRefresh is false for a refresh, because getLoader stores the inverse of its
            // argument. In that case the list is rebuilt and scrolled back to the top.
            if (!getRefresh()) {
                if (this.activity.adapter != null) {
                    LogUtil.debug(
                            (new StringBuilder()).append("isGetData mDataObserver onChanged! ").append(
                                    this.activity.adapter.getItemCount()).toString());

                    this.activity.adapter.clearItems();
                    this.activity.onFirstPageChanged(getRefresh());
                    this.activity.adapter.addAllItems(this.model.dataModel.findList());
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.recyclerView.scrollToPosition(0);
                }
            }
            else if (dataMsg.appendNum > 0) {
                // Load-more path: the adapter is refilled with the full list, but only the
                // appended range is announced.
                this.activity.onFirstPageChanged(getRefresh());
                this.activity.adapter.clearItems();
                this.activity.adapter.addAllItems(this.model.dataModel.findList());
                // The insert range is announced only when the adapter holds exactly the model's
                // list. Example: 30 items and appendNum 10 give start 20; the recycler view's
                // observer moves the range past its headers.
                if (this.activity.adapter.getItemCount() == this.model.dataModel.findList().size()) {
                    int start = model.dataModel.findList().size() - dataMsg.appendNum;
                    // A negative start, for example 5 items with appendNum 10, skips the
                    // notification.
                    if (start >= 0) {
                        this.activity.adapter.notifyItemRangeInserted(start, dataMsg.appendNum);
                    }
                }
            }

            // A load-more that returned and appended nothing ends paging. The toast appears only
            // when toastOnError is set.
            if (dataMsg.returnNum == 0 && dataMsg.appendNum == 0 && getRefresh()) {
                if (this.activity.isToastOnError()) {
                    ImageLoadUtils.showToast(this.activity.resources.getString(2131231381));
                }
                this.activity.recyclerView.onLoadComplete(this.activity.isAdapterEmpty(), false);
            } else
                this.activity.recyclerView.onLoadComplete(this.activity.isAdapterEmpty(), this.activity.hasNextPage(dataMsg));

            this.activity.setState(1);
        }
        // Passes the raw flag, so it is false after a refresh and true after a load-more.
        this.activity.onLoadResult(getRefresh(), dataMsg);
        this.activity.stopRefreshing();
    }
}
