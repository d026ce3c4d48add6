/*
 * Handles the recall reply. A failure shows an error toast. A reply with success equal to 1 shows
 * a toast and posts a dynamic-operation event on the default EventBus carrying the withdrawn id.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.BundleKt;

public final class DeleteResultCallback extends ModelSubscriber<CYZSModel> {
	final DeleteConfirmCallback parent;

	@Override
	public void onFailure(String error, String msg) {
		ImageLoadUtils.showToast("网络异常，撤回失败！");
	}

	@Override
	public void onData(CYZSModel value) {
		// A null reply or any other success value is dropped without a toast.
		if (value != null && value.success == 1) {
			ImageLoadUtils.showToast("撤销成功！");
			// The id is read back through the dialog and click listeners and sent under the key
			// articleId.
			EventBus.getDefault().post(new AppEvent(EventType.HOME_PAGE_DYNAMIC_OPERATION, BundleKt.bundleOf(kotlin.TuplesKt.to("articleId", this.parent.parent.position))));
		}
	}

	DeleteResultCallback(DeleteConfirmCallback deleteConfirmCallback) {
		this.parent = deleteConfirmCallback;
	}
}
