/*
 * Asks for confirmation before an item is withdrawn. A tap shows a two-button text dialog whose
 * confirm button runs DeleteConfirmCallback, which sends the recall request.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

final class DeleteClickListener implements View.OnClickListener {
	final BloggerDynamicVH holder;
	final int position;

	@Override
	@Instrumented
	public final void onClick(View view) {
		// The click goes to the analytics agent before the dialog appears.
		VdsAgent.onClick(this, view);
		ImageLoadUtils.createDialogText(this.holder.mContext, "确定撤回吗？", "", "取消", "确定", null, (DialogClickListener) new DeleteConfirmCallback(this));
	}

	DeleteClickListener(BloggerDynamicVH bloggerDynamicVH, int position) {
		this.holder = bloggerDynamicVH;
		// The recall request and the follow-up event both use this value as the item id.
		this.position = position;
	}
}
