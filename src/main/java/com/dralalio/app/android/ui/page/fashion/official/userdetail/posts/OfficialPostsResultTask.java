/*
 * Builds the success DataMessage for one parsed page and delivers it to the callback held by
 * OfficialPostsCallback, which runs this task on the UI thread.
 */
package com.dralalio.app.android.ui.page.fashion.official.userdetail.posts;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.data.DataMessage;

import java.util.List;

class OfficialPostsResultTask implements Runnable {
	final OfficialPostsCallback parent;
	final List posts;

	OfficialPostsResultTask(OfficialPostsCallback parent, List posts) {
		this.parent = parent;
		this.posts = posts;
	}

	@Override
	public void run() {
		DataMessage dataMessage = new DataMessage<CYZSPost>();
		dataMessage.status = 1;
		dataMessage.returnNum = posts.size();
		// returnNum is the raw page size. The loader works out the append count from the refresh
		// flag, the posts and status 1.
		dataMessage.appendNum = parent.host.getAppendNum(parent.refresh, posts, dataMessage.status);
		dataMessage.totalNum = parent.host.getTotalNum();
		// The message carries the loader's own dataList, not just this page's posts.
		dataMessage.dataList = parent.host.dataList;
		parent.callback.onResult(dataMessage);
	}
}
