/*
 * Handles a tap on a row of the tag list. A non-empty tag name that differs from the current one
 * becomes selectedTags, is passed to the adapter, is reported through onTagSelected and becomes
 * the title. In every case the list is then hidden, tagsExpanded is cleared and the image view is
 * reset.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.DPTags;

class TagsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TagsGoodsWaterfallActivity activity;
    final ImageView imageView;

    TagsItemClickListener(TagsGoodsWaterfallActivity tagsgoodswaterfallactivity, ImageView imageview) {
        activity = tagsgoodswaterfallactivity;
        imageView = imageview;
    }

   @Override
   @Instrumented
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
       // The analytics agent is told about every click before any selection logic runs.
       VdsAgent.onItemClick(this, adapterview, view, i, l);

        DPTags dptags = activity.tags.get(i);
        // A tap on the tag already selected, or on a tag with an empty name, skips the update but
        // still collapses the list below.
        if (!TextUtils.isEmpty(dptags.name) && !dptags.name.equals(activity.selectedTags)) {
            activity.selectedTags = dptags.name;
            activity.tagsAdapter.setSelectedName(dptags.name);
            activity.tagsAdapter.notifyDataSetChanged();
            activity.onTagSelected(dptags.name);
            activity.titleView.setText(dptags.name);
        }
        imageView.setImageResource(0x7f0205e4);
        // This flag is cleared here as well as in TagsPopupClickListener, so the next toggle tap
        // after a pick takes the show branch.
        activity.tagsExpanded = false;
        activity.tagsListView.setVisibility(View.GONE);
    }
}
