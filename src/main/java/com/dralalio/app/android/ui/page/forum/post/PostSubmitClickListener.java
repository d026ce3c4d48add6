/*
 * Checks the post form and, if it passes, hides the keyboard, hands a progress bean to the
 * app-wide post progress controller and closes the screen.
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
 * 确定,发布点击
 */
class PostSubmitClickListener extends DebouncedClickListener {

    final PostActivity activity;

    PostSubmitClickListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The title needs at least 2 characters, and then the post needs body text or at least one
        // photo. Example: title "ab" with an empty body and no photos shows post_empty_tip.
        if (activity.titleEdit.getText().toString().length() < 2) {
            ImageLoadUtils.showToastDuration(activity.getString(R.string.two_length_tip), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(activity.contentEdit.getText()) && activity.selectedPhotos.isEmpty()) {
            ImageLoadUtils.showToastDuration(activity.getString(R.string.post_empty_tip), Toast.LENGTH_SHORT);
        } else {
            //确定发布
            ImageLoadUtils.hideSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
            // The bean is built from the form before finish() and is handed to the controller on
            // AppContext.instance, not kept by the activity.
            activity.isResumed = false;
            AppContext.instance.getPostProgressController().addProgress(activity.buildProgressBean());
            activity.finish();
        }
    }
}
