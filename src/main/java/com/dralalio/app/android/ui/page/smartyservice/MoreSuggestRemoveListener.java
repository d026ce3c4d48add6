/*
 * Removes a more-suggestions row when it is clicked: its model leaves the chat adapter model's
 * list, the activity is told that adapter position was removed, and after tipDelayMs a
 * RemoveSuggestStep asks the activity for a chat reply.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.ui.page.smartyservice.vh.MoreSuggestListener;
import com.dralalio.app.android.ui.page.smartyservice.vh.MoreSuggestVH;

import java.util.List;

class MoreSuggestRemoveListener implements MoreSuggestListener {
    final SmartYChatActivity activity;

    MoreSuggestRemoveListener(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(MoreSuggestVH vh) {
        List<?> models = ((SmartYChatAdapterModel) activity.chatDataHolder.dataModel).findList();

        models.remove(vh.getModel());
        activity.notifyItemRemoved(vh.getAdapterPosition());

        activity.postCallback(new RemoveSuggestStep(this), activity.tipDelayMs);
    }
}
