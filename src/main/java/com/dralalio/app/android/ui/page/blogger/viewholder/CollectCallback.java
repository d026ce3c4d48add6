/*
 * Handles the server reply to a collect request: on success it flips the item's collected state,
 * plays the icon animation, moves the attitude count by one and logs a "dynamics_like" analytics
 * event. It reads and writes the model through its owner CollectClickListener, so the model
 * changes only after the server reports success.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class CollectCallback extends ModelSubscriber<CYZSModel> {
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }

    @Override
    public void onData(final CYZSModel model) {
        // Worked toggle: 0 gives (0 ^ 2) >> 1 = 1, and 1 gives (2 ^ 2) >> 1 = 0; this holds for 0
        // and 1 only.
        if(model != null && model.success == 1) {
            // Toggles the collected flag between 0 and 1
            this.owner.model.setIsCollected((this.owner.model.getIsCollected() << 1 ^ 2) >> 1);
            int iconRes;
            if(this.owner.model.getIsCollected() == 1) {
                iconRes = 2130838860;
            } else {
                iconRes = 2130838858;
            }

            // The icon is picked from the new state, and the animation runs on the clicked view
            // together with the like ImageView found in the owner's item view.
            SuitCollectHelper.playCollectAnimation(this.view, (ImageView)this.owner.view.findViewById(R.id.like), iconRes);
            BloggerContentModel contentModel = this.owner.model;
            int attitudeCount;
            // The count follows the new state: becoming collected adds one, and leaving it
            // subtracts one.
            if(this.owner.model.getIsCollected() == 1) {
                attitudeCount = this.owner.model.getAttitudeCount() + 1;
            } else {
                attitudeCount = this.owner.model.getAttitudeCount() - 1;
            }

            contentModel.setAttitudeCount(attitudeCount);
            int articleId = this.owner.model.getArticleId();
            String name = this.owner.model.getName();
            int bloggerId = this.owner.model.getBloggerId();
            String content = this.owner.model.getContent();
            // Tab and topic names come from the view holder as StringBuffers and are turned into
            // strings for the event.
            StringBuffer tabName = this.owner.holder.getTabName();
            String tab = tabName.toString();
            StringBuffer topicName = this.owner.holder.getTopicName();
            AnalyticsEvents.trackDynamicsIconClick(articleId, name, bloggerId, content, tab, topicName.toString(), "dynamics_like");
        }

    }

    CollectCallback(CollectClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final CollectClickListener owner;
    final View view;
}
