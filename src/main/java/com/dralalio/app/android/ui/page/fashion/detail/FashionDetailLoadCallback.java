/*
 * Parses the first detail response for a fashion topic page and decides how the fragment shows it.
 * The media type in the parsed detail picks a RecyclerView adapter, which is set up from fragment
 * state and bound by SetAdapterRunnable. Types with no native adapter load a web page through
 * ShowWebViewRunnable instead. View changes are posted to the UI thread through small Runnables,
 * and the fragment fields written here (mediaDetail, type, adapter and the paging counters) are
 * read later by FashionDetailPageCallback and by those Runnables. On failure the loading view is
 * hidden, the content layout is shown and an error toast appears.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.bean.ThemeSingleGood;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class FashionDetailLoadCallback extends JsonResponseHandler {
    /**
     * The page being filled; this callback writes straight into its fields.
     */
    final FashionTopicDetailFragment fragment;

    FashionDetailLoadCallback(FashionTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Drops the response when the fragment has no activity, so nothing is parsed or posted for
        // a detached page.
        if (this.fragment.getActivity() != null) {
            JSONObject data = response.optJSONObject("data");
            // A response without a "data" object counts as an error: loading is hidden and the
            // content layout shown, with no toast.
            if (data == null) {
                this.fragment.activity.runOnUiThread(new ShowErrorRunnable(this));
                return;
            }
            this.fragment.mediaDetail = CYZSMediaDetail.parseObjectFromJSON(data);
            List<CYZSMediaGroup> groups = CYZSMediaGroup.parseListFromJson(data.optJSONObject("list"));
            // Raw list because it holds either Work or ThemeSingleGood items. "workList" wins when
            // both keys exist, and the list stays null when neither does; only the type 512
            // adapter uses it.
            List works = null;
            if (data.has("workList")) {
                works = CYZSMediaGroup.Work.parseJsonToList(data.optJSONObject("workList"));
            } else if (data.has("goodsBanners")) {
                works = ThemeSingleGood.parseJsonToList(data.optJSONObject("goodsBanners"));
            }
            // With no parsed detail there is nothing to show, so control falls through to
            // HideLoadingRunnable at the end.
            if (this.fragment.mediaDetail != null) {
                this.fragment.type = this.fragment.mediaDetail.type;
                // An existing adapter is kept and simply rebound by SetAdapterRunnable, so the
                // switch runs only when no adapter exists yet.
                if (this.fragment.adapter == null) {
                    switch (this.fragment.type) {
                        // Type 2 lists the detail's own groupGoodsList rather than the parsed
                        // groups.
                        case 2:
                            this.fragment.adapter = new FashionGroupGoodsAdapter(this.fragment.mediaDetail.groupGoodsList, this.fragment.activity);
                            ((FashionGroupGoodsAdapter) this.fragment.adapter).setTag(this.fragment.mediaId);
                            ((FashionGroupGoodsAdapter) this.fragment.adapter).setMediaDetail(this.fragment.mediaDetail);
                            ((FashionGroupGoodsAdapter) this.fragment.adapter).setShowNextTips(this.fragment.showNextTips);
                            ((FashionGroupGoodsAdapter) this.fragment.adapter).setIsEndTopic(this.fragment.isEndTopic);
                            break;
                        case 64:
                            this.fragment.adapter = new FashionDetailAdapter(groups, this.fragment.activity, this.fragment.recyclerView);
                            ((FashionDetailAdapter) this.fragment.adapter).setSourceTag(this.fragment.mediaId);
                            ((FashionDetailAdapter) this.fragment.adapter).setMediaDetail(this.fragment.mediaDetail);
                            ((FashionDetailAdapter) this.fragment.adapter).setShowNextTips(this.fragment.showNextTips);
                            ((FashionDetailAdapter) this.fragment.adapter).setEndTopic(this.fragment.isEndTopic);
                            break;
                        // Types 128 and 256 share one adapter class.
                        case 128:
                        case 256:
                            this.fragment.adapter = new FashionDetailAdapter4(groups, this.fragment.activity, this.fragment.recyclerView);
                            ((FashionDetailAdapter4) this.fragment.adapter).setSourceTag(this.fragment.mediaId);
                            ((FashionDetailAdapter4) this.fragment.adapter).setMediaDetail(this.fragment.mediaDetail);
                            ((FashionDetailAdapter4) this.fragment.adapter).setShowNextTips(this.fragment.showNextTips);
                            ((FashionDetailAdapter4) this.fragment.adapter).setEndTopic(this.fragment.isEndTopic);
                            break;
                        case 512:
                            this.fragment.adapter = new FashionDetailAdapter2(works, this.fragment.activity, this.fragment.recyclerView);
                            ((FashionDetailAdapter2) this.fragment.adapter).setMediaId(this.fragment.mediaId);
                            ((FashionDetailAdapter2) this.fragment.adapter).setMediaDetail(this.fragment.mediaDetail);
                            ((FashionDetailAdapter2) this.fragment.adapter).setShowNextTips(this.fragment.showNextTips);
                            ((FashionDetailAdapter2) this.fragment.adapter).setEndTopic(this.fragment.isEndTopic);
                            break;
                        case 2048:
                            // More data remains while unread groups are left, or while the last
                            // group holds more items than one page. Example: currentOffset 0 and
                            // groupCount 3 gives true at once; a last group of 30 items with
                            // pageSize 20 also gives true.
                            this.fragment.hasMoreData = this.fragment.currentOffset < this.fragment.mediaDetail.media.groupCount || (!groups.isEmpty() && this.fragment.pageSize < groups.get(groups.size() - 1).itemCount);
                            // Stored for FashionDetailPageCallback, which compares currentOffset
                            // against pageOffset - 1 on later pages.
                            this.fragment.pageOffset = this.fragment.mediaDetail.media.groupCount;
                            this.fragment.imageTextAdapterModel = new FashionImageTextAdapterModel();
                            // The last argument is the item total the model should reach: this
                            // batch's items plus nextRecommendCount from earlier groups.
                            this.fragment.imageTextAdapterModel.parseToListByData(groups, this.fragment.mediaDetail, this.fragment.hasMoreData, this.fragment.page, this.fragment.getTotalItemCount(groups) + this.fragment.nextRecommendCount);
                            // When the model holds every item up to this batch, the group is done:
                            // advance the offset, reset page to 1 and add the batch to
                            // nextRecommendCount. Otherwise the next page of the same group comes
                            // next.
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
                            // Built after the branch above because the adapter takes the suit list
                            // and picture groups that mergePictureGroups has just updated.
                            this.fragment.adapter = new FashionImageTextAdapter(this.fragment.activity, this.fragment.imageTextAdapterModel.findList());
                            ((FashionImageTextAdapter) this.fragment.adapter).setMediaDetail(this.fragment.mediaDetail);
                            ((FashionImageTextAdapter) this.fragment.adapter).setSuitList(this.fragment.imageTextAdapterModel.suitList);
                            ((FashionImageTextAdapter) this.fragment.adapter).setPictureGroups(this.fragment.pictureGroupsByType);
                            ((FashionImageTextAdapter) this.fragment.adapter).setShowNextTips(this.fragment.showNextTips);
                            ((FashionImageTextAdapter) this.fragment.adapter).setIsEndTopic(this.fragment.isEndTopic);
                            // Posted ahead of SetAdapterRunnable below, so the white background is
                            // queued before the adapter is bound.
                            this.fragment.getActivity().runOnUiThread(new SetBackgroundColorRunnable(this));
                            break;
                        // Types with no native adapter show media.webLink in the web view. The
                        // return skips SetAdapterRunnable and leaves adapter null.
                        default:
                            if (this.fragment.mediaDetail.media != null) {
                                this.fragment.activity.runOnUiThread(new ShowWebViewRunnable(this));
                            }
                            return;
                    }
                }
                // Reached for every type with a native adapter and also when an adapter already
                // existed.
                this.fragment.activity.runOnUiThread(new SetAdapterRunnable(this));
                return;
            }
            this.fragment.activity.runOnUiThread(new HideLoadingRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
        // Shows the content layout even on failure, so the page is not left blank behind the
        // loading view.
        this.fragment.activity.hideLoading();
        this.fragment.contentLayout.setVisibility(View.VISIBLE);
        // An empty msg falls back to the generic network error text; otherwise the toast shows the
        // throwable's own message, not msg.
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.network_error_prompt);
            return;
        }
        ImageLoadUtils.showToast(throwable.getMessage());
    }

    /**
     * Gives the same visible result as a failure with an empty message.
     */
    @Override
    public void onNetworkError(NetworkErrorException e) {
        this.fragment.activity.hideLoading();
        this.fragment.contentLayout.setVisibility(View.VISIBLE);
        ImageLoadUtils.showResToast(R.string.network_error_prompt);
    }
}
