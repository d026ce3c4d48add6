/*
 * Starts the recall flow for an item: a click opens a confirmation dialog, and confirming it runs
 * DeleteConfirmListener, which sends the recall request.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

final class DeleteClickListener2 implements View.OnClickListener {
    @Override
    @Instrumented
    public final void onClick(View it) {
        VdsAgent.onClick(this, it);
        // The dialog gets a null listener followed by DeleteConfirmListener; nothing is sent until
        // the dialog calls that listener.
        ImageLoadUtils.createDialogText(this.holder.mContext, "确定撤回吗？", "", "取消", "确定", null, (DialogClickListener)(new DeleteConfirmListener(this)));
    }

    DeleteClickListener2(BloggerDynamicNewVH holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    final BloggerDynamicNewVH holder;
    /**
     * This value is passed on as the id in the recall request and in the event payload.
     */
    final int position;
}
