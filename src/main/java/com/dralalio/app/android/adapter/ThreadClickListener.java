/*
 * Click listener that opens ForumPostDetailActivity for one thread's id, passing "0" and page code
 * 28 after calling VdsAgent.onClick. The same page code is used by the avatar listener and the
 * follow button binding in PopularAdapter.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class ThreadClickListener implements View.OnClickListener {

    final PopularAdapter owner;

    final ForumPopularOne.Thread thread;


    ThreadClickListener(PopularAdapter owner, ForumPopularOne.Thread thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ForumPostDetailActivity.start(owner.context, thread.threadId, "0",
                28);
    }
}
