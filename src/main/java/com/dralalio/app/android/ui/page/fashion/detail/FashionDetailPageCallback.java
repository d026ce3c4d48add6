/*
 * Loads later pages of a type 2048 image-text topic into the model and adapter that
 * FashionDetailLoadCallback created. Each success feeds the parsed groups to
 * imageTextAdapterModel, advances page or group offset with the same rule as the first load, and
 * pushes the updated lists into the adapter. It then asks the UI thread to redraw. Whether the
 * request succeeds or fails, recommendLoaded is set. A pending next-page request is answered with
 * a HANDLE_DATA event on EventBus.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.app.Activity;
import android.os.Bundle;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class FashionDetailPageCallback extends JsonResponseHandler {
    final FashionTopicDetailFragment fragment;

    FashionDetailPageCallback(FashionTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            List<CYZSMediaGroup> groups = CYZSMediaGroup.parseListFromJson(data.optJSONObject("list"));
            // Uses pageOffset - 1, where pageOffset is the group count. With 3 groups, more groups
            // remain only while currentOffset is below 2; otherwise more data depends on the last
            // group exceeding pageSize.
            this.fragment.hasMoreData = this.fragment.currentOffset < this.fragment.pageOffset - 1 || (!groups.isEmpty() && this.fragment.pageSize < groups.get(groups.size() - 1).itemCount);
            this.fragment.imageTextAdapterModel.parseToListByData(groups, this.fragment.mediaDetail, this.fragment.hasMoreData, this.fragment.page, this.fragment.getTotalItemCount(groups) + this.fragment.nextRecommendCount);
            if (this.fragment.imageTextAdapterModel.groupSize >= this.fragment.getTotalItemCount(groups) + this.fragment.nextRecommendCount) {
                this.fragment.mergePictureGroups();
                this.fragment.currentOffset++;
                this.fragment.page = 1;
                FashionTopicDetailFragment fashionTopicDetailFragment = this.fragment;
                fashionTopicDetailFragment.nextRecommendCount += this.fragment.getTotalItemCount(groups);
            } else {
                this.fragment.page++;
                this.fragment.mergePictureGroups();
            }
            ((FashionImageTextAdapter) this.fragment.adapter).setSuitList(this.fragment.imageTextAdapterModel.suitList);
            ((FashionImageTextAdapter) this.fragment.adapter).setPictureGroups(this.fragment.pictureGroupsByType);
            // Redraws only if the fragment still has an activity; the model has already been
            // updated either way.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new NotifyDataSetChangedRunnable(this));
            }
        }
        // Set even when data is missing, and also in onFailure, so code waiting on this flag
        // always sees the request finish.
        this.fragment.recommendLoaded = true;
        // Fires once per request and then clears the flag. The bundle carries the model's current
        // picture group list, even when this response had no data.
        if (this.fragment.loadingNextPage) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pictureGroupIds", this.fragment.imageTextAdapterModel.currentPictureGroupList);
            EventBus.getDefault().post(new AppEvent(EventType.HANDLE_DATA, bundle));
            this.fragment.loadingNextPage = false;
        }
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
        this.fragment.recommendLoaded = true;
    }
}
