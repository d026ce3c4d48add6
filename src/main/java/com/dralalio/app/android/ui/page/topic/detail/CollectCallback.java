/*
 * Handles the result of a collect request. A failure shows the error message as a toast. A success
 * flips the activity's collect state, then plays the collect animation on the topicCollect icon,
 * using an icon picked by the new state.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;

public final class CollectCallback extends ModelSubscriber<CYZSModel> {
    final CollectClickListener parent;
    final View view;

    @Override
    public void onFailure(String errMsg, String err) {
        ImageLoadUtils.showToast(errMsg);
    }

    @Override
    public void onData(CYZSModel model) {
        // A null model or a success value other than 1 leaves both the state and the icon
        // unchanged.
        if (model != null && model.success == 1) {
            // toggles the collect state between 0 and 1
            TopicDetailActivity.setCollectState(this.parent.activity, (TopicDetailActivity.getCollectStateOf(this.parent.activity) << 1 ^ 2) >> 1);
            // The icon is chosen from the state just written, so the toggle above must run first.
            SuitCollectHelper.playCollectAnimation(this.view, (ImageView) this.parent.activity.getCachedView(R.id.topicCollect), TopicDetailActivity.getCollectStateOf(this.parent.activity) == 1 ? 2130838360 : 2130838359);
        }

    }

    CollectCallback(CollectClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }
}
