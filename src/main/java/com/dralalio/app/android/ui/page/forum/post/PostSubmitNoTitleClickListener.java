/*
 * Same submit flow as the titled form but with no title check, so only the rule that body text or
 * a photo must exist applies.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 确定,发布点击,没有标题输入框
 */
class PostSubmitNoTitleClickListener extends DebouncedClickListener {

    final PostActivity activity;

    PostSubmitNoTitleClickListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Example: an empty body with one photo passes, while an empty body and no photos shows
        // post_empty_tip.
        if (TextUtils.isEmpty(activity.contentEdit.getText()) && activity.selectedPhotos.isEmpty()) {
            ImageLoadUtils.showToastDuration(activity.getString(R.string.post_empty_tip), Toast.LENGTH_SHORT);
        } else {
            //确定发布
            ImageLoadUtils.hideSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
            // buildProgressBean runs before finish(), and its result goes to the controller held
            // by AppContext.instance.
            activity.isResumed = false;
            AppContext.instance.getPostProgressController().addProgress(activity.buildProgressBean());
            activity.finish();
        }
    }
}
