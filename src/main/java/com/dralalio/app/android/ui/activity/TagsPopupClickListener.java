/*
 * Toggles the tag list on the waterfall screen. When not expanded, it makes the list visible and
 * starts the given animation. When expanded, it clears the flag, sets the image view to a fixed
 * drawable and hides the list.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagsPopupClickListener extends DebouncedClickListener {

    final TagsGoodsWaterfallActivity activity;
    final Animation animation;
    final ImageView imageView;

    TagsPopupClickListener(TagsGoodsWaterfallActivity tagsgoodswaterfallactivity, Animation animation1, ImageView imageview) {
        activity = tagsgoodswaterfallactivity;
        animation = animation1;
        imageView = imageview;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The show branch does not set tagsExpanded itself, so a later tap takes the hide branch
        // only after something else has set the flag to true.
        if (!activity.tagsExpanded) {
            activity.tagsListView.setVisibility(View.VISIBLE);
            activity.tagsListView.startAnimation(animation);
            return;
        } else {
            activity.tagsExpanded = false;
            imageView.setImageResource(0x7f0205e4);
            activity.tagsListView.setVisibility(View.GONE);
            return;
        }
    }
}
