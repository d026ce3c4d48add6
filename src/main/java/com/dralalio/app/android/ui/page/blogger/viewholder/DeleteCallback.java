/*
 * Handles the reply to a recall request: a failure shows a network error toast, and a success
 * shows a confirmation toast and posts a HOME_PAGE_DYNAMIC_OPERATION event on the default
 * EventBus.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.BundleKt;

public final class DeleteCallback extends ModelSubscriber<CYZSModel> {
    @Override
    public void onFailure(String errorCode, String errorMessage) {
        ImageLoadUtils.showToast("网络异常，撤回失败！");
    }

    @Override
    public void onData(final CYZSModel model) {
        // A reply that is null, or whose success is not 1, gives no toast and no event.
        if(model != null && model.success == 1) {
            ImageLoadUtils.showToast("撤销成功！");
            EventBus eventBus = EventBus.getDefault();
            EventType type = EventType.HOME_PAGE_DYNAMIC_OPERATION;
            // The value under "articleId" is the position given to DeleteClickListener2, reached
            // through DeleteConfirmListener; it is the same value that was sent in the recall
            // request.
            eventBus.post(new AppEvent(type, BundleKt.bundleOf(kotlin.TuplesKt.to("articleId", this.owner.owner.position))));
        }

    }

    DeleteCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    final DeleteConfirmListener owner;
}
