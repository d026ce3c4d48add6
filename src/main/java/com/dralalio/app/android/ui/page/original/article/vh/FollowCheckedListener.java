/*
 * Reacts to the follow toggle in an article header: it records the new state in the model, then
 * asks BloggerApiCompanion to follow or unfollow the article's blogger.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;

import rx.Observer;

final class FollowCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ArticleContentViewHolder holder;
    final ArticleContentModel model;

	FollowCheckedListener(ArticleContentViewHolder holder, ArticleContentModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
	@Instrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// The VdsAgent hook runs before any state change or request.
		VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
        // The model is updated before the request is made, so a rebind from the model shows the
        // new state at once.
        model.setFollowed(isChecked ? 1 : 0);
        // The response is requested as a bare JsonElement and passed to a plain BaseSubscriber;
        // this listener does not read it.
        BloggerApiCompanion.Companion.followBlogger(isChecked, model.getBloggerId(), JsonElement.class).subscribe((Observer) new BaseSubscriber());
    }
}
